/*
 * Combines several section adapters into one list by placing the sections end to end. A global
 * position maps to a section and a local index by subtracting each earlier section's count. View
 * types and items come from the owning section. All section factories are merged into one map, so
 * the base class can build holders for any section. Adding a section sets its parent, rebuilds the
 * merged map and announces the inserted range.
 */
package com.mirotra.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.ViewGroup;

import com.mirotra.lifecycle.ComponentRegistry;
import com.mirotra.util.PairFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.Objects;
import java8.util.function.BiFunction;
import java8.util.stream.StreamSupport;

public class MultiTypeAdapter extends BaseVMAdapter {

    private List<AdapterSection> sections = new ArrayList<>();
    /**
     * Rebuilt from every section on each addSection. On a duplicate view type, the later section's
     * factory wins.
     */
    private final Map<Integer, BiFunction<ViewGroup, ComponentRegistry, BaseVMViewHolder>> viewFactories = new HashMap<>();

    public MultiTypeAdapter(ComponentRegistry componentRegistry) {
        super(componentRegistry);
    }

    /**
     * With section counts 3 and 5, position 4 gives the second section and index 1. Position 8
     * runs past both sections and throws, with the message showing the leftover 0.
     */
    private Pair<AdapterSection, Integer> findSection(int position) {
        for (AdapterSection adapterSection : sections) {
            int sectionItemCount = adapterSection.getItemCount();
            if (position < sectionItemCount) {
                return Pair.create(adapterSection, position);
            }
            position -= sectionItemCount;
        }
        throw new IndexOutOfBoundsException("Nobody care the position: " + position);
    }

    private void rebuildFactories() {
        // Cleared first, so the map holds only entries from the current sections. Entries are
        // copied in, so later changes to a section's own map appear only after the next rebuild.
        viewFactories.clear();
        StreamSupport.stream(sections)
                .map(AdapterSection::getViewFactories)
                .forEach(PutAllConsumer.create(viewFactories));
    }

    @Override
    public int getItemCount() {
        // Summed from the sections on every call, so it follows their current counts.
        return StreamSupport.stream(sections).mapToInt(AdapterSection::getItemCount).sum();
    }

    @Override
    public int getItemViewType(int position) {
        return PairFunctions.applyPair(findSection(position), AdapterSection::getItemViewType);
    }

    @Override
    public void bindItem(BaseVMViewHolder viewHolder, int position) {
        // Points the holder at its section, so getAdapter on the holder returns the section. The
        // item lookup after this still goes through this adapter, and the holder receives the
        // global position, not the section-local one.
        viewHolder.bindAdapter(findSection(position).first);
        super.bindItem(viewHolder, position);
    }

    public void addSection(AdapterSection adapterSection) {
        // Read before the section is added, so the inserted range starts at the old total. With 7
        // items and a 4-item section, positions 7 to 10 are announced.
        int itemCount = getItemCount();
        adapterSection.setParent(this);
        sections.add(adapterSection);
        rebuildFactories();
        // 新增一部分 item
        notifyItemRangeInserted(itemCount, adapterSection.getItemCount());
    }

    @Override
    protected Map<Integer, BiFunction<ViewGroup, ComponentRegistry, BaseVMViewHolder>>
    getViewFactories() {
        return viewFactories;
    }

    @Override
    protected Object getItem(int position) {
        return PairFunctions.applyPair(findSection(position), AdapterSection::getItem);
    }

    /**
     * A section supplies items, view types and factories but is shown through its parent.
     * getAdapter and getRecyclerView throw NullPointerException until addSection has set that
     * parent.
     */
    public static abstract class AdapterSection extends BaseVMAdapter {
        private final ComponentRegistry componentRegistry;
        private MultiTypeAdapter parent;

        public AdapterSection(ComponentRegistry componentRegistry) {
            super(componentRegistry);
            this.componentRegistry = componentRegistry;
        }

        private void setParent(MultiTypeAdapter adapter) {
            this.parent = adapter;
        }

        @Override
        public BaseVMAdapter getAdapter() {
            return Objects.requireNonNull(parent);
        }

        @Override
        public RecyclerView getRecyclerView() {
            return Objects.requireNonNull(parent).getRecyclerView();
        }

        @Override
        public abstract int getItemCount();

        @Override
        public abstract int getItemViewType(int position);

        @Override
        protected abstract Map<Integer, BiFunction<ViewGroup, ComponentRegistry, BaseVMViewHolder>> getViewFactories();

        @Override
        protected abstract Object getItem(int position);
    }

}
