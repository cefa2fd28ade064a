/*
 * Robolectric tests of the duplicate grids, the full-screen views they open, and DuplicateFinder.
 * Files are written under WhatsApp/Media in the emulated external storage, and screens are built
 * with setup(). Scans run inline by default, so a grid is already filled when setup returns. One
 * test queues the scans instead, to check that their results reach the lists only through the main
 * looper.
 */
package com.zalvevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import remove.whatsapp.duplicates.R;

@RunWith(RobolectricTestRunner.class)
public class GridsTest {

    @Before
    public void scanInline() {
        // AsyncTask work runs at once on the calling thread, so each scan ends before
        // buildActivity returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Makes a folder of WhatsApp Media with files of the given names and contents. */
    private static File media(String folder, String... namesAndContents) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/" + folder);
        dir.mkdirs();
        // Arguments come in pairs, name then content; an odd count throws on the missing content.
        for (int i = 0; i < namesAndContents.length; i += 2) {
            Files.write(new File(dir, namesAndContents[i]).toPath(), namesAndContents[i + 1].getBytes());
        }
        return dir;
    }

    private static View photo(RecyclerView grid, int position) {
        // The tests click and long-click this view inside the cell, not the cell itself.
        return grid.getChildAt(position).findViewById(R.id.country_photo);
    }

    /** The intent as a device hands it on: its extras are copies. */
    private static Intent parceled(Intent intent) {
        // Writing to a parcel and reading it back gives extras that share no objects with the
        // sender's, as between processes on a device.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds first, because createFromParcel reads from the current position.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    private static void press(String text) {
        // The latest dialog must hold a view with exactly this text, or withText gives null and
        // the click throws.
        TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    @Test
    public void imageGridDeletesTheConfirmedFile() throws Exception {
        // Two pairs and one single file give 4 cells, so a file with no duplicate is left out.
        media("WhatsApp Images", "a1.jpg", "A", "a2.jpg", "A", "b1.jpg", "B", "b2.jpg", "B", "c.jpg", "C");
        DuplicatedImages screen = Robolectric.buildActivity(DuplicatedImages.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        // Images use 4 columns; the video grid below uses 3.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getChildCount());

        // Read before the click, because position 0 of this list is the file the dialog is about.
        File first = new File(screen.imagePaths.get(0));
        photo(grid, 0).performClick();
        // Cancel leaves the file and the count of 4 as they were.
        press("Cancel");
        assertTrue(first.exists());
        assertEquals(4, grid.getAdapter().getItemCount());

        photo(grid, 0).performClick();
        press("Delete");
        assertFalse(first.exists());
        // Delete removes both the file and its cell, so 4 becomes 3, and the dialog is closed.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A folder with a file in it exists, but delete() fails on it: it stays, with no toast.
        File kept = media("WhatsApp Images/kept", "k.jpg", "K");
        // Writing into the screen's live list points cell 0 at the folder without a rescan.
        screen.imagePaths.set(0, kept.getAbsolutePath());
        int toasts = ShadowToast.shownToastCount();
        photo(grid, 0).performClick();
        press("Delete");
        assertTrue(kept.exists());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void scansFillTheGridsListsOnlyOnTheUiThread() throws Exception {
        media("WhatsApp Images", "a1.jpg", "A", "a2.jpg", "A");
        media("WhatsApp Video", "v1.mp4", "V", "v2.mp4", "V");
        List<Runnable> scans = new ArrayList<>();
        // This time the scans are only queued, so the test decides when they run.
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        DuplicatedImages images = Robolectric.buildActivity(DuplicatedImages.class).setup().get();
        DuplicateVideos videos = Robolectric.buildActivity(DuplicateVideos.class).setup().get();
        // Running the queued work does not yet run the posted result handling. Both lists must
        // still be empty, which fails if a scan adds to a list from its background part.
        scans.forEach(Runnable::run);
        assertEquals(0, images.imagePaths.size() + videos.videoPaths.size());
        // Handling the posted results fills both grids with one pair each.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((RecyclerView) images.findViewById(R.id.recycler_view)).getChildCount());
        assertEquals(2, ((RecyclerView) videos.findViewById(R.id.recycler_view)).getChildCount());
    }

    @Test
    public void videoGridShowsPairsWithThePlayIcon() throws Exception {
        // v1 and v2 pair, w is single, and g1 and g2 pair, so 4 cells: .3gp duplicates count as
        // videos too.
        File dir = media("WhatsApp Video", "v1.mp4", "V", "v2.mp4", "V", "w.mp4", "W", "g1.3gp", "G", "g2.3gp", "G");
        DuplicateVideos screen = Robolectric.buildActivity(DuplicateVideos.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getChildCount());
        // Grid order follows videoPaths, so the cell is found by the path's index there.
        View cell = grid.getChildAt(screen.videoPaths.indexOf(new File(dir, "v1.mp4").getAbsolutePath()));
        // An .mp4 cell shows the play icon.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.playIcon).getVisibility());

        // The cell reused for a .3gp path hides the icon again.
        grid.getAdapter().onBindViewHolder(grid.getChildViewHolder(cell),
                screen.videoPaths.indexOf(new File(dir, "g1.3gp").getAbsolutePath()));
        assertEquals(View.GONE, cell.findViewById(R.id.playIcon).getVisibility());
    }

    @Test
    public void fullImageOpensFromTheGridAndDeletesOnYes() throws Exception {
        media("WhatsApp Images", "a1.jpg", "A", "a2.jpg", "A", "b1.jpg", "B", "b2.jpg", "B");
        DuplicatedImages screen = Robolectric.buildActivity(DuplicatedImages.class).setup().get();
        // After the delete at 1, the grid still lists 3, though a rescan would find only one pair.
        for (int position : new int[] {0, 1, 3}) {
            // A long press opens the full image; the started intent is parceled as a device would
            // pass it.
            photo(screen.findViewById(R.id.recycler_view), position).performLongClick();
            Intent open = parceled(shadowOf(screen).getNextStartedActivity());
            FullImageDuplicate full = Robolectric.buildActivity(FullImageDuplicate.class, open).setup().get();
            // The full screen must show the path at the pressed position, read from the copied
            // extras.
            assertEquals(screen.imagePaths.get(position), full.currentPath);

            shadowOf(full).clickMenuItem(R.id.action_delete);
            // Position 0 is answered No and its file kept. Positions 1 and 3 are answered Yes, so
            // their files are deleted and the screen finishes.
            boolean yes = position > 0;
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(!yes, new File(full.currentPath).exists());
            assertEquals(yes, full.isFinishing());
        }
    }

    @Test
    public void videoPagerOpensFromTheGridAndPlaysThroughTheProvider() throws Exception {
        media("WhatsApp Video", "v1.mp4", "V", "v2.mp4", "V");
        DuplicateVideos screen = Robolectric.buildActivity(DuplicateVideos.class).setup().get();
        // Long press on the second cell, so the pager must open at page 1.
        photo(screen.findViewById(R.id.recycler_view), 1).performLongClick();
        FullVideoDuplicate full = Robolectric.buildActivity(FullVideoDuplicate.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ViewPager pager = (ViewPager) ((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());

        // The shown page is the child whose left edge is at the pager's scroll offset, since child
        // index need not match page index.
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        page.performClick();
        Intent play = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The path below external storage is kept, with the space in the folder name encoded as
        // %20.
        assertEquals("content://remove.whatsapp.duplicates.provider/external/WhatsApp/Media/WhatsApp%20Video/"
                + new File(screen.videoPaths.get(1)).getName(), play.getDataString());
        assertEquals("video/*", play.getType());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // From here Robolectric finds no activity for the intent, so the second click must end in
        // the toast rather than a started viewer.
        shadowOf(full.getApplication()).checkActivities(true);
        page.performClick();
        assertEquals("No application found to open this file.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finderGroupsSameContentOfTheFolderOnly() throws Exception {
        // x and y share content under different extensions, z differs, and a copy of x sits in a
        // sub-folder.
        File dir = media("WhatsApp Images", "x.jpg", "same", "y.png", "same", "z.jpg", "other");
        media("WhatsApp Images/sub", "x.jpg", "same");
        Map<String, List<String>> groups = new HashMap<>();
        new DuplicateFinder().findDuplicates(groups, dir);
        List<List<String>> found = new ArrayList<>(groups.values());
        // Map order isn't fixed; sorting by size puts the pair first.
        found.sort((a, b) -> b.size() - a.size());
        // Two groups: x with y, and z alone. The sub-folder copy is not counted, or the pair would
        // hold three paths.
        assertEquals(2, found.size());
        assertEquals(Arrays.asList(new File(dir, "x.jpg").getAbsolutePath(), new File(dir, "y.png").getAbsolutePath()),
                found.get(0).stream().sorted().collect(Collectors.toList()));
        assertEquals(1, found.get(1).size());

        // A folder that doesn't exist leaves the map unchanged.
        new DuplicateFinder().findDuplicates(groups, new File(dir, "missing"));
        assertEquals(found, new ArrayList<>(groups.values()));
    }
}
