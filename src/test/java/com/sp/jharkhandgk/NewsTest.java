/*
 * Tests the news list and detail screens against entries read from a temporary JSON file whose
 * path is placed in the firestore.data system property. setUp writes three entries and sets the
 * default time zone to UTC so that formatted dates are fixed; tearDown clears the property and
 * restores the previous zone. The first test goes from the menu to the list to the detail screen,
 * then checks bookmarking, text size and sharing. The second test checks that removing a bookmark
 * drops the right entries from the parallel TinyDB lists. The helpers build a detail screen
 * straight from intent extras and force a RecyclerView layout.
 */
package com.sp.jharkhandgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.jharkhandgk.extras.TinyDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TimeZone;

/** J3: a news category lists newest first; the detail bookmarks, resizes and shares. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * This is the category of the first sub-category under tab 0's first group item, which is
     * where the first test's navigation ends, so n1 and n2 are written with it.
     */
    private static final String CATEGORY = ActivityConfig.LIST_CATEGORY_ID[0][0][0][0];
    /**
     * This is the plain text of n2's HTML description; the detail screen must show it with the
     * tags removed.
     */
    private static final String LONG_TEXT = "Jharkhand was formed on 15 November 2000 out of the southern part of Bihar.";
    /**
     * The zone is captured when the test object is created so that tearDown can restore it after
     * setUp changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        // Under UTC the stored timestamps format to fixed clock times, so n2 shows as 2:07PM.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        File data = File.createTempFile("news", ".json");
        data.deleteOnExit();
        // 1614953220000 = 05-03-2021 14:07 UTC; the "Other" item belongs to another category.
        Files.write(data.toPath(), ("{\"News\": {"
                + "\"n1\": {\"title\": \"Old\", \"category\": \"" + CATEGORY + "\", \"order\": 1, \"timestamp\": 1614000000000, \"image\": \"none\", \"description\": \"old\"},"
                + "\"n2\": {\"title\": \"New\", \"category\": \"" + CATEGORY + "\", \"order\": 1, \"timestamp\": 1614953220000, \"image\": \"none\","
                + " \"description\": \"<p><b>Jharkhand</b> was formed on 15 November 2000 out of the southern part of Bihar.</p>\"},"
                + "\"n3\": {\"title\": \"Other\", \"category\": \"elsewhere\", \"order\": 1, \"timestamp\": 1615000000000, \"image\": \"none\", \"description\": \"x\"}"
                + "}}").getBytes("UTF-8"));
        // The file path is handed over through a system property, and tearDown clears it so it
        // does not carry into other tests.
        System.setProperty("firestore.data", data.getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("firestore.data");
        TimeZone.setDefault(zone);
    }

    @Test
    public void categoryListOpensDetailThatBookmarksResizesAndShares() {
        // Menu -> tab 0 -> first group's first item -> its first sub-category.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menuNewsGK);
        Activity category = Robolectric.buildActivity(ActivityCategory.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView group = (RecyclerView) ((ViewGroup) category.findViewById(R.id.categoryGroups)).getChildAt(0);
        // laidOut runs measure and layout first, because view holders exist only after a layout
        // pass.
        laidOut(group).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity sub = Robolectric.buildActivity(ActivityCategorySub.class, shadowOf(category).getNextStartedActivity()).setup().get();
        laidOut(sub.findViewById(R.id.categorySubRv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity news = Robolectric.buildActivity(ActivityNews.class, shadowOf(sub).getNextStartedActivity()).setup().get();
        // Idling lets posted work finish before the list and its title are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityConfig.LIST_SECONDARY[0][0][0][0], news.getTitle().toString());
        RecyclerView rv = laidOut(news.findViewById(R.id.news_rv));
        // Newest first, an ad slot after the first item, the other category left out.
        assertEquals(3, rv.getAdapter().getItemCount());
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("New", ((TextView) first.findViewById(R.id.item_title)).getText().toString());
        // The date shows day-month-year with a 12-hour clock, so 14:07 UTC appears as 2:07PM.
        assertEquals("05-03-2021 2:07PM", ((TextView) first.findViewById(R.id.item_date)).getText().toString());
        // Old is at position 2 because the ad slot takes position 1: two news items plus one ad
        // give the count of 3.
        assertEquals("Old", ((TextView) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_title)).getText().toString());
        assertEquals(View.GONE, news.findViewById(R.id.item_empty_news).getVisibility());

        first.performClick();
        Intent open = shadowOf(news).getNextStartedActivity();
        // The detail screen is built from the intent the row tap started, so its title, date and
        // description arrive through that intent's extras.
        Activity detail = Robolectric.buildActivity(ActivityNewsDetail.class, open).setup().get();
        assertEquals("New", ((TextView) detail.findViewById(R.id.newsTitle)).getText().toString());
        assertEquals("05-03-2021 2:07PM", ((TextView) detail.findViewById(R.id.newsDate)).getText().toString());
        assertEquals(LONG_TEXT, ((TextView) detail.findViewById(R.id.newsDescription)).getText().toString().trim());

        // Bookmark: four lists plus the image file; a second tap removes all of it.
        TinyDB tinyDB = new TinyDB(detail);
        // The image is saved under the app's Bookmark/News folder, named by the news ID; n2's
        // image field is "none", yet the file must be non-empty after bookmarking.
        File image = new File(Environment.getExternalStorageDirectory(), "Android/data/com.sp.jharkhandgk/files/Bookmark/News/n2.jpg");
        detail.findViewById(R.id.newsDetailBookmark).performClick();
        assertEquals(Arrays.asList("n2"), tinyDB.getListString("Bookmark_news_ID"));
        assertEquals(Arrays.asList("New"), tinyDB.getListString("Bookmark_news_title"));
        assertEquals(Arrays.asList("05-03-2021 2:07PM"), tinyDB.getListString("Bookmark_news_date"));
        assertEquals(1, tinyDB.getListString("Bookmark_news_desc").size());
        assertTrue(image.length() > 0);
        // A second tap on the same control removes the bookmark: the ID list becomes empty and the
        // image file is deleted.
        detail.findViewById(R.id.newsDetailBookmark).performClick();
        assertTrue(tinyDB.getListString("Bookmark_news_ID").isEmpty());
        assertFalse(image.exists());

        // Text size 1 -> 2 -> 0, kept in the settings preferences.
        View textSize = detail.findViewById(R.id.newsDetailTextSize);
        textSize.performClick();
        // The size is read back from the ActivitySettings preferences under appNewsFontSize; the
        // default of -1 would show that nothing was written.
        assertEquals(2, detail.getSharedPreferences("ActivitySettings", Context.MODE_PRIVATE).getInt("appNewsFontSize", -1));
        textSize.performClick();
        assertEquals(0, detail.getSharedPreferences("ActivitySettings", Context.MODE_PRIVATE).getInt("appNewsFontSize", -1));

        // Share puts a snapshot in the gallery; Robolectric's own gallery stream needs
        // --add-opens java.base/java.io, so the first insert gets a plain stream.
        ShadowContentResolver gallery = shadowOf(detail.getContentResolver());
        // The shadow's insert ID counter is reset so the share's first insert lands on a
        // predictable URI, the one the stream is registered for below.
        gallery.setNextDatabaseIdForInserts(0);
        gallery.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new ByteArrayOutputStream());
        detail.findViewById(R.id.newsDetailShare).performClick();
        // The started activity carries the actual send intent in its EXTRA_INTENT extra, as a
        // chooser does.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must begin with the title, a newline, the first 50 characters of the
        // description, "..." and another newline.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("New\n" + LONG_TEXT.substring(0, 50) + "...\n"));

        // A category without news shows the empty view.
        Activity none = Robolectric.buildActivity(ActivityNews.class, new Intent()
                .putExtra("title", "Empty").putExtra("category", "nothing")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, none.findViewById(R.id.item_empty_news).getVisibility());
    }

    @Test
    public void removingABookmarkDropsItsOwnEntries() {
        // n1 is bookmarked, then n2; n1's title is edited before its bookmark is removed.
        bookmark(detail("n1", "Old"));
        bookmark(detail("n2", "New"));
        // The edited title no longer matches the stored "Old", yet the assertions require n1's
        // entries at index 0 to go and n2's to stay.
        Activity edited = detail("n1", "Old, revised");
        bookmark(edited);
        TinyDB tinyDB = new TinyDB(edited);
        assertEquals(Arrays.asList("n2"), tinyDB.getListString("Bookmark_news_ID"));
        assertEquals(Arrays.asList("New"), tinyDB.getListString("Bookmark_news_title"));
    }

    /**
     * Builds a detail screen directly from extras with a fixed date and an image of "none",
     * without passing through the news list.
     */
    private static Activity detail(String id, String title) {
        return Robolectric.buildActivity(ActivityNewsDetail.class, new Intent().putExtra("newsID", id)
                .putExtra("title", title).putExtra("date", "05-03-2021 2:07PM")
                .putExtra("description", "About " + id).putExtra("image", "none")).setup().get();
    }

    private static void bookmark(Activity detail) {
        detail.findViewById(R.id.newsDetailBookmark).performClick();
    }

    /**
     * Lays the view out at 1000 by 4000 pixels so that rows bind, and returns it cast to
     * RecyclerView so the caller can chain on it.
     */
    private static RecyclerView laidOut(View view) {
        RecyclerView rv = (RecyclerView) view;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }
}
