/*
 * Puts the multi-select album adapter in a four-column grid over a cache folder of four files and
 * checks selection by tapping images. The shared selected list holds full paths and is changed by
 * the adapter in place. The counts list records every count the change callback reports. The tests
 * cover the starting marks, select and unselect, the limit of two, and the refusal of a file over
 * 9 MB and of an empty file; neither refusal reaches the callback.
 */
package com.raltadex.accentz2.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.raltadex.kouyu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MultiSelectAlbumImageAdapterTest {
	/**
	 * This list is handed to the adapter as its selection, so the tests read it back to see what
	 * the adapter added or removed.
	 */
	private final List<String> selected = new ArrayList<String>();
	private final List<Integer> counts = new ArrayList<Integer>();
	private Activity activity;
	private GridView grid;
	private String dir;

	/** A folder with three images (one empty, one over 9 MB), at most two chosen; one is chosen already. */
	@Before
	public void setUp() throws Exception {
		// A bare activity hosts the grid, so the adapter's cells are laid out in a real window.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		File folder = new File(activity.getCacheDir(), "album");
		folder.mkdirs();
		dir = folder.getPath();
		for (String name : new String[] { "a.png", "b.png" }) {
			try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
				// a.png and b.png are real 8x8 PNGs, so their cells get a decoded drawable.
				Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		new File(folder, "empty.png").createNewFile();
		try (RandomAccessFile big = new RandomAccessFile(new File(folder, "big.png"), "rw")) {
			// 9 * 1024 * 1024 + 1 bytes is one byte over 9 MB, so the file sits just past that
			// size.
			big.setLength(9 * 1024 * 1024 + 1);
		}
		// A selected path is the folder path, a slash and the file name, the same form the tap
		// test expects the adapter to add.
		selected.add(dir + "/a.png");
		// After the layout come the folder, a flag, the maximum of 2 and the shared selection
		// list.
		MultiSelectAlbumImageAdapter adapter = new MultiSelectAlbumImageAdapter(activity,
				Arrays.asList("a.png", "b.png", "empty.png", "big.png"), R.layout.multi_select_album_item, dir, true, 2, selected);
		adapter.setOnImageDirSelected(new MultiSelectAlbumImageAdapter.OnCheckedImgChange() {
			@Override
			public void checkedImgChange(int count) {
				counts.add(count);
			}
		});
		grid = new GridView(activity);
		grid.setNumColumns(4);
		grid.setAdapter(adapter);
		activity.setContentView(grid);
		// Idling lets the grid lay out, so getChildAt returns a cell for each of the four files.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ImageView view(int cell, int id) {
		return (ImageView) grid.getChildAt(cell).findViewById(id);
	}

	private int mark(int cell) {
		// A cell's mark is identified by the drawable resource it was created from.
		return shadowOf(view(cell, R.id.id_item_select).getDrawable()).getCreatedFromResId();
	}

	private void tap(int cell) {
		view(cell, R.id.id_item_image).performClick();
	}

	@Test
	public void showsTheFolderWithTheirMarks() {
		assertEquals(4, grid.getChildCount());
		assertNotNull(view(1, R.id.id_item_image).getDrawable());
		assertEquals(R.drawable.pictures_selected, mark(0));
		// A selected cell's image gets a color filter; an unselected one has none.
		assertNotNull(view(0, R.id.id_item_image).getColorFilter());
		assertEquals(R.drawable.picture_unselected, mark(1));
		assertNull(view(1, R.id.id_item_image).getColorFilter());
	}

	@Test
	public void tapSelectsAndTapAgainUnselects() {
		tap(1);
		assertEquals(Arrays.asList(dir + "/a.png", dir + "/b.png"), selected);
		assertEquals(R.drawable.pictures_selected, mark(1));
		tap(1);
		assertEquals(Arrays.asList(dir + "/a.png"), selected);
		assertEquals(R.drawable.picture_unselected, mark(1));
		// The callback saw the count after each tap: 2 after selecting, then 1 after unselecting.
		assertEquals(Arrays.asList(2, 1), counts);
	}

	@Test
	public void pastTheMaximumTellsTheLimit() {
		tap(1);
		// With a.png and b.png selected, the tap on big.png gets the limit toast rather than the
		// size toast, so the limit is checked first.
		tap(3);
		assertEquals("你最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
		assertEquals(2, selected.size());
	}

	@Test
	public void largeAndEmptyFilesAreRefused() {
		// The big file gives the overshoot string and the empty file the damaged-image message;
		// the selection and the callback counts stay as they were.
		tap(3);
		assertEquals(activity.getString(R.string.selectImageFile_overshoot), ShadowToast.getTextOfLatestToast());
		tap(2);
		assertEquals("图片已经损坏，请重新选择！", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList(dir + "/a.png"), selected);
		assertEquals(0, counts.size());
	}
}
