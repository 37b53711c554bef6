package com.b.a.a;

import a.b.m;

/**
 * Declares no members of its own; it only lets one type stand for both supertypes.
 */
public interface b_2 extends a.b.b.b_2, m {
}
