package com.b.a.a;

import a.b.i_2;

/**
 * Declares no members of its own; it only lets one type stand for both supertypes.
 */
public interface a_2 extends a.b.b.b_2, i_2 {
}
