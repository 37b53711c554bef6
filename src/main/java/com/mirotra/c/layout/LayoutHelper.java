/*
 * Holds one observable state object per Activity for data-binding expressions: the root view size,
 * the system window insets and a map of animators created on demand. getInstance unwraps the
 * context to its Activity and reuses a weakly cached helper. bind then attaches listeners to a
 * root view; they refresh size and insets and fire property notifications for ItemTypes.size and
 * ItemTypes.insets. Reading a key from animators creates a ToggleAnimator whose frames notify that
 * key and run the helper binding's pending bindings at once, so getBinding must return a binding
 * before any animator runs.
 */
package com.mirotra.c.layout;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.databinding.ObservableMap;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

import com.mirotra.lifecycle.LifecycleComponent;
import com.mirotra.util.DensityUtils;
import com.mirotra.util.ObservableArrayMap;
import com.mirotra.ui.Interpolators;
import com.mirotra.adapter.ItemTypes;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import static java8.util.Objects.isNull;
import static java8.util.Objects.nonNull;
import static java8.util.Objects.requireNonNull;

public class LayoutHelper extends LifecycleComponent {

    /**
     * Keyed by the Activity, so different contexts wrapping the same Activity share one helper.
     * The helper is held weakly too, as it holds the Activity; its bindings keep it alive.
     */
    private static WeakHashMap<Context, WeakReference<LayoutHelper>> instances = new WeakHashMap<>();

    /**
     * Null until bind runs, then {width, height} in pixels. The array is replaced rather than
     * mutated whenever the size changes.
     */
    public float[] size;
    public final Insets insets;
    /**
     * A lookup never returns null for a non-null key, because AnimatorCache creates and stores the
     * animator on first access.
     */
    public final ObservableMap<Integer, ToggleAnimator> animators;

    /**
     * After getInstance this is always the Activity itself, not a wrapper.
     */
    private Context context;

    private LayoutHelper(Context context) {
        this.animators = new AnimatorCache(this);
        this.context = context;
        this.insets = new Insets();
    }

    /**
     * Static synchronization guards the shared WeakHashMap when helpers are requested from several
     * threads.
     */
    public static synchronized LayoutHelper getInstance(Context context) {
        // Walks the ContextWrapper chain down to the Activity; a chain that never reaches an
        // Activity ends in an exception.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        final WeakReference<LayoutHelper> reference = instances.get(context);
        // The entry may exist with a cleared reference after the old helper was collected; that
        // case also creates and caches a new helper.
        LayoutHelper helper = isNull(reference) ? null : reference.get();
        if (isNull(helper)) {
            helper = new LayoutHelper(context);
            instances.put(context, new WeakReference<>(helper));
        }
        return helper;
    }

    public static void bind(View rootView, LayoutHelper helper) {
        requireNonNull(helper);

        rootView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            final int w = v.getWidth();
            final int h = v.getHeight();
            // Repeated layouts at the same size, for example 1080×1920 twice, return here without
            // a notification.
            if (nonNull(helper.size) && helper.size[0] == w && helper.size[1] == h) return;
            helper.size = new float[]{w, h};
            helper.notifyPropertyChanged(ItemTypes.size);
        });

        ViewCompat.setOnApplyWindowInsetsListener(rootView, (View v, WindowInsetsCompat insets) -> {
            helper.insets.insetLeft = insets.getSystemWindowInsetLeft();
            helper.insets.insetTop = insets.getSystemWindowInsetTop();
            helper.insets.insetRight = insets.getSystemWindowInsetRight();
            helper.insets.insetBottom = insets.getSystemWindowInsetBottom();
            helper.notifyPropertyChanged(ItemTypes.insets);
            // Returns the insets unconsumed, so child views still receive them.
            return insets;
        });
        // Seeds size only if no layout has reported one yet; before the first layout this is
        // usually 0×0, and the listener replaces it once real dimensions differ.
        if (isNull(helper.size)) {
            helper.size = new float[]{rootView.getWidth(), rootView.getHeight()};
            helper.notifyPropertyChanged(ItemTypes.size);
        }
    }

    public int dpToPx(double value) {
        // The double is narrowed to float before conversion.
        return DensityUtils.dpToPx(context, (float) value);
    }

    public int dpToPxInt(int value) {
        return DensityUtils.dpToPx(context, value);
    }

    @Override
    public int getLayoutResId() {
        // Returns the binding variable id ItemTypes.layoutHelper, the same id
        // ActivityMainBinding.setVariable accepts.
        return ItemTypes.layoutHelper;
    }

    /**
     * The fields are written by the insets listener in bind, but the change notification is fired
     * on the helper, not on this object.
     */
    public static class Insets extends android.databinding.BaseObservable {
        public float insetLeft;
        public float insetTop;
        public float insetRight;
        public float insetBottom;

        private Insets() {
        }
    }

    public static class ToggleAnimator extends ValueAnimator {
        /**
         * Runs from 0 to 1 over 360 ms with fastOutSlowIn. Each frame notifies the map key so
         * expressions reading animators[index] re-evaluate, then executes pending bindings at once
         * so the new value shows in that frame.
         */
        ToggleAnimator(LayoutHelper helper, ObservableArrayMap cache, Integer index) {
            setIntValues(0, 1);
            setInterpolator(Interpolators.fastOutSlowIn);
            setDuration(360);
            addUpdateListener(animation -> {
                cache.notifyChange(index);
                helper.getBinding().executePendingBindings();
            });
        }

        @Override
        public void reverse() {
            super.reverse();
        }

        @Override
        public void start() {
            super.start();
        }
    }

    /**
     * Overrides both lookup paths so a missing animator is created and stored instead of null
     * being returned.
     */
    private static class AnimatorCache extends ObservableArrayMap<Integer, ToggleAnimator> {
        private final LayoutHelper owner;

        public AnimatorCache(LayoutHelper owner) {
            this.owner = owner;
        }

        @Override
        public ToggleAnimator createValue(int index) {
            return animatorAt(index);
        }

        @Override
        public ToggleAnimator get(Object key) {
            return animatorFor(key);
        }

        public ToggleAnimator animatorAt(int index) {
            ToggleAnimator animator = super.createValue(index);
            // If the superclass gives null for this slot, a new animator is keyed by keyAt(index)
            // and stored at the same index.
            if (isNull(animator)) {
                animator = new ToggleAnimator(owner, this, keyAt(index));
                setValueAt(index, animator);
            }

            return animator;
        }

        public ToggleAnimator animatorFor(Object key) {
            // A null key yields null and stores nothing.
            if (isNull(key)) return null;

            ToggleAnimator animator = super.get(key);
            if (isNull(animator)) {
                // Integer keys are used as they are; other keys are stored under their hashCode,
                // so keys with equal hashes share an entry: the String "a" and Integer 97 both
                // land on 97.
                if (key instanceof Integer) {
                    final Integer handledKey = (Integer) key;
                    animator = new ToggleAnimator(owner, this, handledKey);
                    put(handledKey, animator);
                } else {
                    animator = new ToggleAnimator(owner, this, key.hashCode());
                    put(key.hashCode(), animator);
                }
                return animator;
            }
            return animator;
        }

    }
}
