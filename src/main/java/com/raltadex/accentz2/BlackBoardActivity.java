/*
 * Shows the class's homework by type in a list and opens each row's homework screen. BaseActivity
 * builds the screen in order, so initWeight sets up the adapter over works before initData sends
 * the blackboard request with the student id, domain and class id. onNetSuccess parses the JSON
 * answer into works. A row tap hands its BlackBoradWork to BlackHomeWorkAdapter.setOnclickEvent,
 * and the go-to methods below then start the matching screen, with the homework passed as Gson
 * JSON extras.
 */
package com.raltadex.accentz2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.raltadex.accentz2.adapter.BlackHomeWorkAdapter;
import com.raltadex.accentz2.http.UrlConstants;
import com.raltadex.accentz2.kazeik.BaseActivity;
import com.raltadex.accentz2.model.BlackBoradWork;
import com.raltadex.accentz2.model.LatestBook;
import com.raltadex.accentz2.model.LatestInfo;
import com.raltadex.accentz2.model.LatestLesson;
import com.raltadex.accentz2.practice.AllActivity;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.im.MyWebActivity;
import com.raltadex.im.utils.ToastUtils;
import com.raltadex.kouyu.AccentZApplication;
import com.raltadex.kouyu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The class blackboard: one row per homework type from the web service; a row tap opens that
 * homework through the adapter, which calls the members below.
 */
public class BlackBoardActivity extends BaseActivity {
	ListView lvBlackboard;
	/**
	 * Holds the rows; the click listener reads works.get(position), so this list is refilled in
	 * place rather than replaced.
	 */
	ArrayList<BlackBoradWork> works = new ArrayList<BlackBoradWork>();
	BlackHomeWorkAdapter adapter;

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_blackboard);
	}

	@Override
	public void initBundleData() {
	}

	@Override
	public void initWeight() {
		lvBlackboard = (ListView) findViewById(R.id.lv_blackboard);
		adapter = new BlackHomeWorkAdapter(works, this);
		lvBlackboard.setAdapter(adapter);
		lvBlackboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				adapter.setOnclickEvent(works.get(position));
			}
		});
	}

	@Override
	public void initData() {
		requestGetNetData(UrlConstants.PHONE_HOMEWORRK_BLACK, Arrays.asList(AccentZSharedPreferences.getStuId(this),
				AccentZSharedPreferences.getDomain(this), AccentZSharedPreferences.getClassId(this)));
	}

	@Override
	public void onNetSuccess(String tag, String result) {
		if (UrlConstants.PHONE_HOMEWORRK_BLACK.equals(tag)) {
			List<BlackBoradWork> list;
			try {
				// JSON that cannot be read as a list throws here and becomes null, so it takes the
				// same path as a null result: an error toast, and the previous rows stay.
				list = gson.fromJson(result, new TypeToken<List<BlackBoradWork>>() {}.getType());
			} catch (JsonParseException e) {
				list = null;
			}
			if (list == null) {
				ToastUtils.show(this, "数据异常，请刷新重试");
				return;
			}
			// Clearing and adding keeps the same list object that the click listener indexes;
			// notifyDataSetChanged then redraws the rows.
			works.clear();
			works.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onNetError(String tag, HttpException error, String msg) {
		if (UrlConstants.PHONE_HOMEWORRK_BLACK.equals(tag)) {
			// Only the blackboard request reports a network error; other tags, such as the
			// read-push call, fail without a message.
			ToastUtils.show(this, getString(R.string.net_close));
		}
	}

	/** Tells the web service that the student has read the push messages of that type. */
	public void tellReadPush(String msgType) {
		// Passing false skips the progress dialog. The answer reaches onNetSuccess with the
		// read-push tag, which that method ignores.
		requestGetNetData(UrlConstants.ACTION_READ_PUSH_MESSAGES, Arrays.asList(AccentZSharedPreferences.getStuId(this),
				AccentZSharedPreferences.getDomain(this), msgType), false);
	}

	public void goToWordWork(List<LatestBook> books, LatestLesson lesson) {
		Intent intent = new Intent(this, WordDanciHomeWork.class);
		intent.putExtra("books", gson.toJson(books));
		intent.putExtra("lesson", gson.toJson(lesson));
		startActivity(intent);
	}

	public void goToFollowWord(LatestInfo info, LatestLesson lesson, LatestBook book) {
		((AccentZApplication) getApplicationContext()).setHomeWorks(info.showHomeWork);
		AccentZSharedPreferences.setBookID(this, book.bookId);
		// lessonId is held as a string and must be a decimal number, because Long.parseLong throws
		// NumberFormatException on null or other text.
		AccentZSharedPreferences.setLessonID(this, Long.parseLong(lesson.lessonId));
		Intent intent = new Intent(this, AllActivity.class);
		intent.putExtra("backicon", true);
		// These are the same moren and backicon extras that the home screen's gendu tile sends to
		// AllActivity.
		intent.putExtra("moren", "gendu");
		startActivity(intent);
	}

	public void goTosmallWork(LatestInfo info) {
		Intent intent = new Intent(this, MicroCourseWorkActivity.class);
		intent.putExtra("homework", gson.toJson(info));
		startActivity(intent);
	}

	public void goToTestWork(LatestInfo info) {
		Intent intent = new Intent(this, ScoreManagerActivity.class);
		intent.putExtra("homework", gson.toJson(info));
		startActivity(intent);
	}

	public void goToDubbingWork(String lessonId, LatestInfo info) {
		Intent intent = new Intent(this, FilmDubbingHomeWorkActivity.class);
		intent.putExtra("lessonId", lessonId);
		intent.putExtra("homework", gson.toJson(info));
		startActivity(intent);
	}

	public void goToPicWork(LatestInfo info, int index) {
		Intent intent = new Intent(this, PicViedoWorkActivity.class);
		intent.putExtra("homework", gson.toJson(info));
		intent.putExtra("index", index);
		startActivity(intent);
	}

	public void goToZuowenpigai(LatestInfo info) {
		Intent intent = new Intent(this, MyWebActivity.class);
		// MyWebActivity receives a page key with this homework's id appended as homeworkId, not a
		// full address; other screens pass a full address as intent_url.
		intent.putExtra("intent_content", "gotoWriteRoomH5.action?homeworkId=" + info.id);
		startActivity(intent);
	}
}
