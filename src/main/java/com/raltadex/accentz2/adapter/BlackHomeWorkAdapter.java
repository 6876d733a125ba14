/*
 * Shows a list of blackboard homework entries, one row each, and turns a tapped entry into
 * navigation. getView builds each row's text from the homework title, the assigned count and a
 * completion phrase. It then appends either nothing or an underlined, coloured call to action,
 * renders the result with Html.fromHtml, and picks colours from the stored school type.
 * setOnclickEvent branches on homeworkType and either starts an activity directly or hands
 * BlackBoardActivity a LatestInfo model. getPcHomeWorkMode builds that model from getBookLatest
 * and getLesson. Subclasses can change the row layout through getItemLayout.
 */
package com.raltadex.accentz2.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raltadex.accentz2.BlackBoardActivity;
import com.raltadex.accentz2.OnlineMockActivity;
import com.raltadex.accentz2.auditions.AuditionsListActivity;
import com.raltadex.accentz2.dubbing.match.FilmDubbingMatchActivity;
import com.raltadex.accentz2.kazeik.bean.MockBean;
import com.raltadex.accentz2.model.BlackBoradWork;
import com.raltadex.accentz2.model.HomeWorkBlack;
import com.raltadex.accentz2.model.LatestBook;
import com.raltadex.accentz2.model.LatestInfo;
import com.raltadex.accentz2.model.LatestLesson;
import com.raltadex.accentz2.spell.SpellHomeActivity;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.accentz2.util.Commutil;
import com.raltadex.im.MyWebActivity;
import com.raltadex.kouyu.R;
import com.raltadex.kouyu.TTApplication;
import com.raltadex.renji.controller.RenjiController;
import com.raltadex.renji.model.RenjiLesson;
import com.raltadex.ycode.constant.Constant;

import java.util.ArrayList;
import java.util.List;

public class BlackHomeWorkAdapter extends BaseAdapter {
	/**
	 * Backing list read by getCount, getItem and getView; the subclass replaces it through
	 * setDataList. A null list counts as zero rows.
	 */
	ArrayList<BlackBoradWork> blackboardInfo;
	/**
	 * Used for inflation, preferences, resources and starting activities; most click branches cast
	 * it to BlackBoardActivity, so those branches need it to be one.
	 */
	Activity act;
	/**
	 * Created on the first RENJI_DIALOG click and reused on later clicks.
	 */
	private RenjiController controller;

	public BlackHomeWorkAdapter(ArrayList<BlackBoradWork> info, Activity cxt) {
		this.blackboardInfo = info;
		this.act = cxt;
	}

	/**
	 * Stored on each inflated row with setTag so recycled rows skip the view lookup; ButterKnife
	 * binds workInfo from R.id.work_info.
	 */
	public class ViewHolder {

		@InjectView(R.id.work_info)
		TextView workInfo;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

	}

	@Override
	public int getCount() {

		return blackboardInfo == null ? 0 : blackboardInfo.size();
	}

	@Override
	public Object getItem(int position) {

		return blackboardInfo.get(position);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}
	/**
	 * Hook for subclasses: BlackInHomeAdapter returns its own layout, which the shared getView
	 * then inflates.
	 */
	protected int getItemLayout() {
		return R.layout.black_item;
	}


	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		// A recycled view is expected to carry a ViewHolder tag from an earlier inflation;
		// BlackInHomeAdapter passes null in place of untagged views for this reason.
		if (view == null) {
			view = LayoutInflater.from(act).inflate(getItemLayout(), null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		String clickTextColor;
		// School type "1" gets a dark text colour resource and a cyan link colour; any other
		// value, including null, gets white text and an amber link colour.
		if ("1".equals(AccentZSharedPreferences.getSchoolType(act))) {
			holder.workInfo.setTextColor(act.getResources().getColor(R.color.text_black));
			clickTextColor="#42d4e8";
		} else {
			holder.workInfo.setTextColor(0xffffffff);
			clickTextColor="#ffc053";
		}
		BlackBoradWork blackBoradWork = blackboardInfo.get(position);
		HomeWorkBlack homwork = blackBoradWork.homeworkInfo;
		String txt;
		// homeworkType must be a numeric string, since it is parsed here and below; without
		// homeworkInfo the subtype argument is -100. Example: homeworkCount 5 and compeletCount 2
		// give "<title> :5个,已完成2个".
		if (homwork == null) {
			  txt = Commutil.getHomeWorkTitle(Integer.parseInt(blackBoradWork.homeworkType), -100, "blackborad");

			txt = txt + " :" + blackBoradWork.homeworkCount + "个," + getContentForHomewrok(Integer.parseInt(blackBoradWork.homeworkType), blackBoradWork.compeletCount);

		} else {
			txt = Commutil.getHomeWorkTitle(Integer.parseInt(blackBoradWork.homeworkType), homwork.type, "blackborad");
			txt = txt + " :" + blackBoradWork.homeworkCount + "个," + getContentForHomewrok(Integer.parseInt(blackBoradWork.homeworkType), blackBoradWork.compeletCount);
		}
		String infos = "";
		
		// Spell-match rows depend only on match progress, not on counts; when homeworkInfo is
		// null, infos stays empty and the row shows blank text.
		if(blackBoradWork.homeworkType.equals(Constant.SPELL_WORD_MATCH)){
			if(homwork!=null){
				if(homwork.matchTotal == 0 || homwork.gameNum < homwork.matchTotal){
					infos = txt+"  <font color='"+clickTextColor+"'><u>现在去参加比赛吧</font></u>";
				}else{
					infos = txt+"  已完成比赛";
				}
			}
		}else if ((blackBoradWork.homeworkCount == blackBoradWork.compeletCount)  &&
				!blackBoradWork.homeworkType.equals(Constant.SPELL_WORD_MATCH)&&
				!blackBoradWork.homeworkType.equals(Constant.DUBBING_MATCH)&&
				!blackBoradWork.homeworkType.equals(Constant.SEA_AUDITION)) {
			// Only non-match types with every item completed get plain text without a link;
			// DUBBING_MATCH and SEA_AUDITION always fall through to the link branch.
			infos = txt;
		}else{
			// Example: type 3 with notCompeletCount 2 appends an underlined "当天未完成测试2条" in
			// clickTextColor.
			infos = txt+"  <font color='"+clickTextColor+"'><u>"+geContentForHomewrokForStart(Integer.parseInt(blackBoradWork.homeworkType), blackBoradWork.notCompeletCount)+"</font></u>";
		}
		holder.workInfo.setText(Html.fromHtml(infos));
		return view;
	}

	/**
	 * Holds the latest result of geContentForHomewrokForStart and is overwritten on each call.
	 */
	String goString;

	/**
	 * Dispatches with String.equals on homeworkType, so a null type throws and an unmatched type
	 * does nothing. Every branch except SEA_AUDITION, DUBBING_MATCH and SPELL_WORD_MATCH reads
	 * homeworkInfo without a null check.
	 */
	public void setOnclickEvent(BlackBoradWork latestInfo) {
		Intent intt = new Intent();
		HomeWorkBlack latestHomeWorkInfo = latestInfo.homeworkInfo;
		String msgType;
		if (latestInfo.homeworkType.equals(Constant.MOCK_TEST)) {
			msgType = "OnlineExam";
			MockBean.MockItemBean mockBean = new MockBean.MockItemBean();
			mockBean.id = latestHomeWorkInfo.id+"";
			mockBean.examDefinedName = latestHomeWorkInfo.title;
			mockBean.startTime = latestHomeWorkInfo.startTime;
			mockBean.endtime = latestHomeWorkInfo.endTime;
			intt.setClass(act, OnlineMockActivity.class);
			intt.putExtra("mock", mockBean);
			// The activity is started first, then the host is told which push type was read.
			act.startActivity(intt);
			((BlackBoardActivity)act).tellReadPush(msgType);
		} else if (latestInfo.homeworkType.equals(Constant.AI_WORK)) {
			// The AI page opens only when Commutil.isFastClick() returns true; the relative action
			// URL carries the homework id and the app version code.
			if (Commutil.isFastClick()) {
				intt.setClass(act, MyWebActivity.class);
				String clientVersion=String.valueOf(TTApplication.getInstance().getAppVersionCode());
				String url = "Chat.action?workFrom=null&from=h5&ver=v2&hwId="+latestHomeWorkInfo.id+"&code="+clientVersion+"&devicertype=0";
				intt.putExtra("intent_content",url);
				act.startActivity(intt);
			}
		} else if (latestInfo.homeworkType.equals(Constant.DIRECT_WORK)) {
			intt.setClass(act, MyWebActivity.class);
			intt.putExtra("intent_content", "gotoDirectorCreativeRoom.action?workId="+latestHomeWorkInfo.id);
			act.startActivity(intt);
		} else if (latestInfo.homeworkType.equals(Constant.WORD_WORK)) {
			// Word homework builds its one-book, one-lesson list by hand instead of through
			// getLesson, so only examId, lessonId, lessonName and greyMarker are set on the
			// lesson.
			List<LatestBook> books = new ArrayList<LatestBook>();
			LatestBook latestBook = new LatestBook();
			LatestLesson lesson = new LatestLesson();
			latestBook.bookId = latestInfo.homeworkInfo.bookId;
			latestBook.bookName = latestInfo.homeworkInfo.bookName;
			lesson.examId=latestInfo.homeworkInfo.examId;
			lesson.lessonId = latestInfo.homeworkInfo.lessonId + "";
			lesson.lessonName = latestInfo.homeworkInfo.lessonName;
			lesson.greyMarker = "0";
			latestBook.lessones.add(lesson);
			books.add(latestBook);
			((BlackBoardActivity) act).goToWordWork(books, lesson);

		} else if (latestInfo.homeworkType.equals(Constant.SMALL_WORK)) {
			((BlackBoardActivity) act).goTosmallWork(getPcHomeWorkMode(latestInfo));

		} else if (latestInfo.homeworkType.equals(Constant.LISTEN_TEST)||
				latestInfo.homeworkType.equals(Constant.SPEAK_TEST)||
				latestInfo.homeworkType.equals(Constant.READ_TEST)||
				latestInfo.homeworkType.equals(Constant.FANTING_TEST)) {
			((BlackBoardActivity) act).goToTestWork(getPcHomeWorkMode(latestInfo));

		} else if (latestInfo.homeworkType.equals(Constant.DUBBING_WORK)) {

			((BlackBoardActivity) act).goToDubbingWork(latestInfo.homeworkInfo.lessonId + "", getPcHomeWorkMode(latestInfo));

		} else if (latestInfo.homeworkType.equals(Constant.FOLLOW_WORK)) {

			((BlackBoardActivity) act).goToFollowWord(getPcHomeWorkMode(latestInfo), getLesson(latestInfo), getBookLatest(latestInfo));

		} else if (latestInfo.homeworkType.equals(Constant.PIC_WORK)) {
			((BlackBoardActivity) act).goToPicWork(getPcHomeWorkMode(latestInfo), 0);

		} else if (latestInfo.homeworkType.equals(Constant.DUBBING_MATCH)) {
			msgType = "dubbingMatch";
			intt.setClass(act, FilmDubbingMatchActivity.class);
			act.startActivity(intt);
			((BlackBoardActivity)act).tellReadPush(msgType);
		}else if(latestInfo.homeworkType.equals(Constant.SEA_AUDITION)){
			intt.setClass(act,AuditionsListActivity.class );
			act.startActivity(intt);
		}else if(latestInfo.homeworkType.equals(Constant.SPELL_WORD_MATCH)){
			if(latestInfo.homeworkInfo!=null){
				if(latestInfo.homeworkInfo.matchTotal == 0 || latestInfo.homeworkInfo.gameNum < latestInfo.homeworkInfo.matchTotal){
					msgType = "WordTalentShow";
					intt.setClass(act,SpellHomeActivity.class );
					act.startActivity(intt);
					((BlackBoardActivity)act).tellReadPush(msgType);
				}
			}
		} else if (latestInfo.homeworkType.equals(Constant.RENJI_DIALOG)){
			if (controller == null) {
				controller = new RenjiController(act);
			}
			RenjiLesson lesson = new RenjiLesson();
			lesson.setId(latestInfo.homeworkInfo.lessonId);
			lesson.setDialogTitle(latestInfo.homeworkInfo.lessonName);
			controller.downLoadDialog(lesson,latestInfo.homeworkInfo.bookName,latestInfo.homeworkInfo.id);
		} else if (latestInfo.homeworkType.equals(Constant.zuowen_pigai)){
			((BlackBoardActivity)act).goToZuowenpigai(getPcHomeWorkMode(latestInfo));
		}
	}

	/**
	 * Packs the entry into a LatestInfo whose showHomeWork holds one book with one lesson. The
	 * student id from preferences is parsed as an int, so a missing or non-numeric value throws
	 * NumberFormatException.
	 */
	private LatestInfo getPcHomeWorkMode(BlackBoradWork latestInfo) {
		LatestInfo homeWork = new LatestInfo();

		homeWork.id = latestInfo.homeworkInfo.id + "";
		homeWork.userId = Integer.parseInt(AccentZSharedPreferences.getStuId(act));
		homeWork.domain = AccentZSharedPreferences.getDomain(act);
		homeWork.isFree = latestInfo.homeworkInfo.isFree;
		homeWork.homeWorkType = latestInfo.homeworkType;
		homeWork.showHomeWork.add(getBookLatest(latestInfo));
		return homeWork;
	}

	private LatestBook getBookLatest(BlackBoradWork latestInfo) {
		LatestBook latestBook = new LatestBook();
		latestBook.bookId = latestInfo.homeworkInfo.bookId;
		latestBook.bookName = latestInfo.homeworkInfo.bookName;
		latestBook.bookName = latestInfo.homeworkInfo.bookName;
		latestBook.lessones.add(getLesson(latestInfo));
		return latestBook;
	}

	/**
	 * Copies lesson fields from homeworkInfo and turns numeric ones into strings by concatenation,
	 * so lessonId 12 becomes "12".
	 */
	private LatestLesson getLesson(BlackBoradWork latestInfo) {
		LatestLesson lesson = new LatestLesson();

		lesson.lessonName = latestInfo.homeworkInfo.lessonName;
		lesson.lessonId = latestInfo.homeworkInfo.lessonId + "";
		lesson.isRecord = latestInfo.homeworkInfo.isRecord + "";
		lesson.isRead = latestInfo.homeworkInfo.isRead + "";
		lesson.workMode = latestInfo.homeworkInfo.workMode + "";
		lesson.vedioUrl = latestInfo.homeworkInfo.vedioUrl;
		lesson.workType = latestInfo.homeworkInfo.type + "";
		lesson.isDownLoaded = latestInfo.homeworkInfo.isDownLoaded;
		lesson.roleId = latestInfo.homeworkInfo.roleId;
		lesson.dubbingRole = latestInfo.homeworkInfo.isRole + "";
		lesson.greyMarker = "0";
		// isDo is 2 only for a SPEAK_TEST whose isFree is 1, and 1 in every other case.
		if(latestInfo.homeworkType.equals(Constant.SPEAK_TEST)&&latestInfo.homeworkInfo.isFree==1){
		    lesson.isDo = 2;
		}else{
		    lesson.isDo = 1;
		}
		lesson.importWords = latestInfo.homeworkInfo.importWords;
		lesson.isBuckleWords = latestInfo.homeworkInfo.isBuckleWords;
        lesson.download = latestInfo.homeworkInfo.download;
        lesson.download2=latestInfo.homeworkInfo.download2;
		return lesson;
	}


	/**
	 * Returns the completion phrase shown after the count in getView. It is empty for the three
	 * match types and "已完成N个" when num is non-zero. When num is 0, it uses test wording for types
	 * 2 to 5, exam wording for 6 and practice wording otherwise. Example: type 6 with num 0 gives
	 * "还未完成考试"; a non-match type with num 4 gives "已完成4个".
	 */
	public String getContentForHomewrok(int type, int num) {
		String workKind = "";
		// The constants are parsed on every call, so they must hold numeric strings.
		if (type == Integer.parseInt(Constant.SEA_AUDITION)
				|| type ==Integer.parseInt(Constant.SPELL_WORD_MATCH)
                || type ==Integer.parseInt(Constant.DUBBING_MATCH)) {
			workKind = "";
		} else {
			if (num == 0) {
				workKind = "还未练习";
				switch (type) {
					case 2:
					case 3:
					case 4:
					case 5:
						workKind = "还未完成测试";
						break;
					case 6:
						workKind = "还未完成考试";
						break;
					default:
						break;
				}
			} else {
				workKind = "已完成" + num + "个";
			}

		}

		return workKind;
	}
	
	/**
	 * Builds the call-to-action text from a generic homework phrase that depends on noCompetCount.
	 * Types 2 to 5 replace it with test wording, 6 with a fixed exam phrase, and 8, 14 and 22 with
	 * a fixed match phrase; the last two ignore the count. Example: type 1 with count 0 gives
	 * "现在做作业", and type 6 with count 3 gives "现在考试".
	 */
	public String geContentForHomewrokForStart(int type,int noCompetCount) {
		if(noCompetCount!=0){
			goString = "当天未完成作业"+noCompetCount+"条";
		}else{
			goString = "现在做作业";
		}
		
		switch (type) {
		case 2:
		case 3:
		case 4:
		case 5:
			if(noCompetCount!=0){
				goString = "当天未完成测试"+noCompetCount+"条";
			}else{
				goString = "现在测试";
			}
			break;
		case 6:
			goString = "现在考试";
			break;
		case 8:
		case 14:
		case 22:
			goString = "现在去参加比赛吧";
			break;
		default:
			break;
		}

		return goString;
	}
}
