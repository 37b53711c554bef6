/*
 * Tests the main screen's list: the rows it shows in a fresh state, its columns and its inset
 * padding. It also checks how the how-to, add and rule rows change both the list and the stored
 * rules. Each test begins with AppDriver.newProcess, so rules and preferences are read from
 * storage again. The tall h1400dp screen keeps every row laid out, which lets view lookups by
 * position find a holder.
 */
package com.mirotra.share;

import static com.mirotra.share.AppDriver.click;
import static com.mirotra.share.AppDriver.idle;
import static com.mirotra.share.AppDriver.launch;
import static com.mirotra.share.AppDriver.list;
import static com.mirotra.share.AppDriver.rows;
import static com.mirotra.share.AppDriver.view;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Insets;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.WindowInsets;
import android.widget.EditText;

import com.mirotra.c.layout.LayoutHelper;
import com.mirotra.share.model.Rule;
import com.mirotra.share.preference.AppPreferences;
import com.mirotra.share.preference.UrlRules;

import java.util.Collections;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class MainScreenTest {
    /**
     * These are compared with rows(), which lists getItemViewType, so each row's view type must
     * equal its layout id.
     */
    private static final int BRANDING = R.layout.rv_item_branding, HOW_TO = R.layout.rv_item_how_to,
            TITLE = R.layout.rv_item_rule_title, RULE = R.layout.rv_item_rule, ADD = R.layout.rv_item_rule_add,
            ABOUT = R.layout.rv_item_about;
    // Rows 0 to 2 are the branding, how-to and rules title; the rules follow.
    private static final int FIRST_RULE = 3;

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppDriver.newProcess();
    }

    /**
     * A rule card counts as open while its save button is visible.
     */
    private static boolean isOpen(RecyclerView list, int position) {
        return view(list, position, R.id.rule_save).getVisibility() == View.VISIBLE;
    }

    private static void type(RecyclerView list, int position, int id, String text) {
        AppDriver.<EditText>view(list, position, id).setText(text);
    }

    private static List<Integer> ruleIds() {
        // Rule ids in the order UrlRules holds them.
        return StreamSupport.stream(UrlRules.$.getRules()).map(Rule::getId).collect(Collectors.toList());
    }

    private void addSecondRule() {
        // Adds and saves a second rule before launch, so the screen starts with two rule cards.
        UrlRules.$.addRule(app);
        UrlRules.$.saveRules();
    }

    @Test
    public void theMainScreenShowsItsRowsAndTakesTheWindowInsets() {
        final RecyclerView list = list(launch().get());

        // Neither Alipay nor Play services is installed, so the donate row goes after the first layout.
        assertEquals(asList(BRANDING, HOW_TO, TITLE, RULE, ADD, ABOUT), rows(list));
        // At the default width the grid has a single column.
        assertEquals(1, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());

        list.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(10, 20, 30, 40)).build());
        // Idle lets any layout work posted by the inset handling run before the padding is read.
        idle();
        // Top and bottom add the 16dp activity margin.
        assertEquals(asList(10, 36, 30, 56), asList(list.getPaddingLeft(), list.getPaddingTop(),
                list.getPaddingRight(), list.getPaddingBottom()));
    }

    @Test
    @Config(qualifiers = "w601dp-h1400dp")
    public void aScreenWiderThan600dpShowsTwoColumns() {
        final RecyclerView list = list(launch().get());

        // A width of 601dp, just over 600dp, gives two spans.
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
    }

    @Test
    public void theScreenKeepsItsLayoutHelperThroughAGarbageCollection() {
        final DisableMeToHideIcon activity = launch().get();
        final LayoutHelper helper = LayoutHelper.getInstance(activity);

        // If nothing held the helper strongly, this collection could free it and getInstance would
        // then build a new one.
        System.gc();

        // Rows bound later look the helper up again and must get the one the screen observes.
        assertSame(helper, LayoutHelper.getInstance(list(activity).getContext()));
    }

    @Test
    public void closingTheHowToRowRemovesIt() {
        final RecyclerView list = list(launch().get());

        // Row 1 is the how-to row.
        click(list, 1, R.id.close);

        assertEquals(asList(BRANDING, TITLE, RULE, ADD, ABOUT), rows(list));
        // Closing the row must also store the hidden state, not just remove the row.
        assertFalse(AppPreferences.$.getState().howToVisible);
    }

    @Test
    public void theAddRowAddsARuleAndOpensItsCard() {
        final RecyclerView list = list(launch().get());

        // With one rule, the row after it is the add row.
        click(list, FIRST_RULE + 1, R.id.btn);

        assertEquals(asList(BRANDING, HOW_TO, TITLE, RULE, RULE, ADD, ABOUT), rows(list));
        // Rule ids start at 0x100 and go up by one for each added rule.
        assertEquals(asList(0x100, 0x101), ruleIds());
        assertFalse(isOpen(list, FIRST_RULE));
        assertTrue(isOpen(list, FIRST_RULE + 1));
        // The add button stays hidden while the new card is open.
        assertEquals(View.GONE, view(list, FIRST_RULE + 2, R.id.btn).getVisibility());
    }

    @Test
    public void anEditedRuleIsStoredWhenSaved() throws Exception {
        final RecyclerView list = list(launch().get());

        click(list, FIRST_RULE, R.id.rule_open);
        type(list, FIRST_RULE, R.id.rule_param, "utm_(");
        click(list, FIRST_RULE, R.id.rule_save);
        // "utm_(" has an unclosed group, so the save is refused with this toast.
        assertEquals("The parameter pattern is not a valid regular expression", ShadowToast.getTextOfLatestToast());

        click(list, FIRST_RULE, R.id.rule_open);
        type(list, FIRST_RULE, R.id.rule_name, "Shop");
        type(list, FIRST_RULE, R.id.rule_domain, "shop\\.example\\.com");
        type(list, FIRST_RULE, R.id.rule_param, "utm_.*");
        click(list, FIRST_RULE, R.id.rule_save);
        assertFalse(isOpen(list, FIRST_RULE));

        // Dropping the in-memory rules makes getRules read from storage, which proves the save
        // reached it.
        AppDriver.newProcess();
        final Rule stored = UrlRules.$.getRules().get(0);
        assertEquals(asList(0x100, "Shop", "shop\\.example\\.com", "utm_.*"),
                asList(stored.getId(), stored.getName(), stored.getDomainMatch(), stored.getParamMatch()));
    }

    @Test
    public void backClosesAnOpenCardBeforeItLeaves() {
        final DisableMeToHideIcon activity = launch().get();
        final RecyclerView list = list(activity);
        click(list, FIRST_RULE, R.id.rule_open);

        // The first back press only closes the open card.
        activity.onBackPressed();
        idle();
        assertFalse(isOpen(list, FIRST_RULE));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // With no card open, back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openingACardClosesTheOpenOneAndDropsItsEdits() {
        addSecondRule();
        final RecyclerView list = list(launch().get());
        click(list, FIRST_RULE, R.id.rule_open);
        // This edit is never saved.
        type(list, FIRST_RULE, R.id.rule_domain, "unsaved\\.example");

        click(list, FIRST_RULE + 1, R.id.rule_open);

        assertFalse(isOpen(list, FIRST_RULE));
        assertTrue(isOpen(list, FIRST_RULE + 1));
        // The closed card shows the stored domain ".*" again, not the unsaved text.
        assertEquals(".*", AppDriver.<EditText>view(list, FIRST_RULE, R.id.rule_domain).getText().toString());
    }

    @Test
    public void deletingARuleRemovesItsCardAndItsStoredEntry() {
        addSecondRule();
        final RecyclerView list = list(launch().get());
        final Rule kept = UrlRules.$.getRules().get(0);

        click(list, FIRST_RULE + 1, R.id.rule_open);
        // Delete is pressed on the card that was just opened.
        click(list, FIRST_RULE + 1, R.id.rule_delete);

        assertEquals(asList(BRANDING, HOW_TO, TITLE, RULE, ADD, ABOUT), rows(list));
        assertEquals(Collections.singletonList(0x100), ruleIds());
        // The "rule" preference holds one toUrl string per rule, so after the delete only the kept
        // rule's string remains.
        assertEquals(Collections.singleton(kept.toUrl()),
                app.getSharedPreferences("rule", Context.MODE_PRIVATE).getStringSet("rule", null));
    }
}
