/*
 * Checks how the adapter maps one flat position onto the sections added to it, and that creating a
 * holder for a view type with no factory throws. The section helper gives its rows view types that
 * count up from a chosen start, so each position's type shows which section and row answered it.
 */
package com.mirotra.adapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.mirotra.lifecycle.ComponentRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import java8.util.function.BiFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeAdapterTest {

    /**
     * A section of that many rows, whose view types count up from the first.
     */
    private static MultiTypeAdapter.AdapterSection section(int rows, int firstType) {
        return new MultiTypeAdapter.AdapterSection(null) {
            @Override
            public int getItemCount() {
                return rows;
            }

            @Override
            public int getItemViewType(int position) {
                return firstType + position;
            }

            @Override
            protected Map<Integer, BiFunction<ViewGroup, ComponentRegistry, BaseVMViewHolder>> getViewFactories() {
                // An empty factory map means no view type of the section can get a holder; the
                // second test relies on this.
                return Collections.emptyMap();
            }

            @Override
            protected Object getItem(int position) {
                return null;
            }
        };
    }

    @Test
    public void positionsRunThroughTheSectionsInOrder() {
        final MultiTypeAdapter adapter = new MultiTypeAdapter(null);
        adapter.addSection(section(2, 10));
        // An empty section between two others must take no positions, so its type 20 never shows
        // up.
        adapter.addSection(section(0, 20));
        adapter.addSection(section(3, 30));

        final List<Integer> types = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            types.add(adapter.getItemViewType(position));
        }
        // Positions 0 and 1 fall in the first section (10, 11). The empty section takes none.
        // Positions 2 to 4 map to rows 0 to 2 of the third section (30, 31, 32).
        assertEquals(asList(10, 11, 30, 31, 32), types);
    }

    @Test(expected = UnsupportedOperationException.class)
    public void anUnknownViewTypeHasNoHolder() {
        final MultiTypeAdapter adapter = new MultiTypeAdapter(null);
        adapter.addSection(section(1, 10));

        // Type 10 is a real type of the section, but its factory map is empty, so creating a
        // holder throws.
        adapter.onCreateViewHolder(null, 10);
    }
}
