/*
 * Drives the app's category navigation from the main menu down to a content screen and checks each
 * started intent along the way. The walk helper clicks a menu item and builds the ActivityCategory
 * that was started. It then taps a row in one group, builds the resulting ActivityCategorySub,
 * checks its title and taps one more row. assertOpens then checks the final intent's target class
 * and its title and category extras.
 */
package com.sp.jharkhandgk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.jharkhandgk.quiz.ActivityQuizCollection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryTreeTest {

    /** From the menu item of a tab, taps group b item c, then item d of the sub-category list. */
    private Intent walk(MainActivity main, int menuId, int b, int c, int d, String subTitle) {
        shadowOf(main).clickMenuItem(menuId);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityCategory.class.getName(), intent.getComponent().getClassName());
        ActivityCategory category = Robolectric.buildActivity(ActivityCategory.class, intent).setup().get();
        LinearLayout groups = category.findViewById(R.id.categoryGroups);
        // The tab index is read from the started intent, so the group count check follows
        // whichever tab the menu item chose; LIST_PRIMARY[tab] has one entry per group view.
        int tab = intent.getIntExtra("selectedA", -1);
        assertEquals(ActivityConfig.LIST_PRIMARY[tab].length, groups.getChildCount());

        // Group b is the b-th child RecyclerView of categoryGroups, and row c is tapped inside it.
        TopicsTest.tapRow((RecyclerView) groups.getChildAt(b), c);
        intent = shadowOf(category).getNextStartedActivity();
        assertEquals(ActivityCategorySub.class.getName(), intent.getComponent().getClassName());
        ActivityCategorySub sub = Robolectric.buildActivity(ActivityCategorySub.class, intent).setup().get();
        assertEquals(subTitle, sub.getTitle().toString());

        TopicsTest.tapRow((RecyclerView) sub.findViewById(R.id.categorySubRv), d);
        return shadowOf(sub).getNextStartedActivity();
    }

    private void assertOpens(Intent intent, Class<? extends Activity> screen, String title, String category) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(category, intent.getStringExtra("category"));
    }

    @Test
    public void menuTabsLeadThroughTheTree() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertOpens(walk(main, R.id.menuNewsGK, 1, 1, 8, "GK in English"),
                ActivityNews.class, "Physics", "english_gk_9");
        // The PDF and quiz expectations are read from ActivityConfig, so these checks follow the
        // config tables; the expected PDF title is the sub-category title followed by " - 1".
        assertOpens(walk(main, R.id.menuNotesPDF, 0, 1, 0, "Yearly Current Affairs"),
                ActivityPDF.class, "Yearly Current Affairs - 1",
                ActivityConfig.LIST_CATEGORY_ID[1][0][1][0]);
        assertOpens(walk(main, R.id.menuMockTests, 0, 1, 0, "Jharkhand GK"),
                ActivityQuizCollection.class, ActivityConfig.LIST_SECONDARY[2][0][1][0], "jh_gk_test1");
    }
}
