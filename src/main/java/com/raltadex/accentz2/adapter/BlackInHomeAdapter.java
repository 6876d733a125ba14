/*
 * Reuses the blackboard row rendering on the home screen, adding one placeholder row for the
 * empty, network-failure and data-error states. Clicks open category list screens instead of a
 * specific homework. mError selects the mode: at 0 the base getView draws the rows, and any other
 * value makes getCount return 1 and getView build the placeholder. setDataList and setError change
 * that state and call notifyDataSetChanged so the list redraws in the new mode.
 */
package com.raltadex.accentz2.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.TextView;

import com.raltadex.accentz2.FilmDubbingHomeWorkActivity;
import com.raltadex.accentz2.HomeActivity;
import com.raltadex.accentz2.MicroCourseWorkActivity;
import com.raltadex.accentz2.OnlineMockListActivity;
import com.raltadex.accentz2.PicViedoWorkActivity;
import com.raltadex.accentz2.RenjiWorkActivity;
import com.raltadex.accentz2.ScoreManagerActivity;
import com.raltadex.accentz2.auditions.AuditionsListActivity;
import com.raltadex.accentz2.dubbing.match.FilmDubbingMatchActivity;
import com.raltadex.accentz2.model.BlackBoradWork;
import com.raltadex.accentz2.spell.SpellHomeActivity;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.accentz2.util.Commutil;
import com.raltadex.im.MyWebActivity;
import com.raltadex.im.db.DbManage;
import com.raltadex.kouyu.R;
import com.raltadex.kouyu.TTApplication;
import com.raltadex.pps.util.DensityUtil;
import com.raltadex.ycode.constant.Constant;

import java.util.ArrayList;

public class BlackInHomeAdapter extends BlackHomeWorkAdapter{

    /**
     * 0 shows normal rows, 1 no homework, 2 network failure, 3 data error; other non-zero values
     * still give one placeholder, with text and button left as inflated from the layout.
     */
    private int mError;

    /**
     * The caller supplies the initial state; while it is non-zero the list is not shown.
     */
    public BlackInHomeAdapter(ArrayList<BlackBoradWork> info, Activity cxt, int error) {
        super(info, cxt);
        mError=error;
    }
    /**
     * Any non-zero value collapses the list into the placeholder; 0 restores rows from the current
     * list, which shows nothing if that list is empty.
     */
    public void setError(int error){
        mError=error;
        notifyDataSetChanged();
    }

    public void setDataList(ArrayList<BlackBoradWork> list){
        // Clears any earlier error so that a successful load removes the failure placeholder.
        mError=0;
        blackboardInfo=list;
        if (blackboardInfo==null||blackboardInfo.size()==0){
            // no homework: show the empty message
            mError=1;
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mError==0 ? super.getCount() :1;
    }


    @Override
    protected int getItemLayout() {
        return R.layout.black_item_home;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View v;
        if (mError==0){
            // Placeholder views carry no tag, so when one is recycled into a normal row it is
            // dropped, and the base getView inflates afresh instead of reading a null holder.
            if (view==null||view.getTag()==null){
                view=null;
            }
            v=super.getView(position, view, viewGroup);
        }else {
            // The placeholder is inflated on every call, never reused.
            v= View.inflate(act,R.layout.black_item_empty,null);


            Display display = act.getWindow().getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // height of the empty item, derived from the screen width
            int height = (int) (metrics.widthPixels * 0.875f * 520.0f / 945.0f) -
                    DensityUtil.dip2px(act,50);
            // Example: a screen 1080 pixels wide gives 1080 × 0.875 × 520 / 945 = 520 pixels, less
            // the pixel value DensityUtil returns for 50 dp.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,height);
            v.setLayoutParams(layoutParams);
            TextView tvEmpty= (TextView) v.findViewById(R.id.tv_empty);
            Button btnEmpty= (Button) v.findViewById(R.id.btn_empty);
            if (mError==1){
                tvEmpty.setText("老师没有布置新的作业请进行自由练习");
                btnEmpty.setVisibility(View.GONE);
            }else if (mError==2){
                tvEmpty.setText("网络连接失败，请刷新重试");
                btnEmpty.setVisibility(View.VISIBLE);
            }else if (mError==3){
                tvEmpty.setText("数据异常，请刷新重试");
                btnEmpty.setVisibility(View.VISIBLE);
            }

            // Matches the base row colouring: school type "1" gets the home text colour and one
            // button background, and any other value gets white text and the other.
            if ("1".equals(AccentZSharedPreferences.getSchoolType(act))) {
                tvEmpty.setTextColor(act.getResources().getColor(R.color.colorTextHome1));
                btnEmpty.setBackgroundResource(R.drawable.round_rectangle_btn_blue2_r2);
            } else {
                tvEmpty.setTextColor(0xffffffff);
                btnEmpty.setBackgroundResource(R.drawable.round_rectangle_btn_blue1_r2);
            }
            // The retry button reloads the blackboard data only when the host is HomeActivity; it
            // is hidden in the no-homework state.
            btnEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (act instanceof HomeActivity){
                        ((HomeActivity)act).getBlakboardInfo();
                    }
                }
            });
        }
        return v;
    }


    @Override
    public void setOnclickEvent(BlackBoradWork latestInfo) {

        Intent intt = new Intent();
        if (latestInfo.homeworkType.equals(Constant.MOCK_TEST)) {
            intt.setClass(act, OnlineMockListActivity.class);
            act.startActivity(intt);
        } else if (latestInfo.homeworkType.equals(Constant.AI_WORK)) {
            // Both the page and the DbManage reset happen only when Commutil.isFastClick() returns
            // true.
            if (Commutil.isFastClick()) {
                intt.setClass(act, MyWebActivity.class);
                String clientVersion=String.valueOf(TTApplication.getInstance().getAppVersionCode());
                String url = "gotoAIStudentH5.action?code="+clientVersion;
                intt.putExtra("intent_content",url);
                act.startActivity(intt);
                DbManage.getInstance(act).resetSomeHomeWork("msg_haveAIHomework");
            }
        } else if (latestInfo.homeworkType.equals(Constant.DIRECT_WORK)) {

            intt.setClass(act, MyWebActivity.class);
            intt.putExtra("intent_content", "gotoDirectorHomeWork.action");
            act.startActivity(intt);
            DbManage.getInstance(act).resetDirectHomeWork();
        } else if (latestInfo.homeworkType.equals(Constant.WORD_WORK)) {
            intt.setClass(act, ScoreManagerActivity.class);
            act.startActivity(intt);

        } else if (latestInfo.homeworkType.equals(Constant.SMALL_WORK)) {

            intt.setClass(act, MicroCourseWorkActivity.class);
            act.startActivity(intt);

        } else if (latestInfo.homeworkType.equals(Constant.LISTEN_TEST)||
                latestInfo.homeworkType.equals(Constant.SPEAK_TEST)||
                latestInfo.homeworkType.equals(Constant.READ_TEST)||
                latestInfo.homeworkType.equals(Constant.FANTING_TEST)) {
            intt.setClass(act, ScoreManagerActivity.class);
            act.startActivity(intt);

        }else if (latestInfo.homeworkType.equals(Constant.DUBBING_WORK)) {
            intt.setClass(act, FilmDubbingHomeWorkActivity.class);
            act.startActivity(intt);

        } else if (latestInfo.homeworkType.equals(Constant.FOLLOW_WORK)) {
            intt.setClass(act, ScoreManagerActivity.class);
            act.startActivity(intt);

        } else if (latestInfo.homeworkType.equals(Constant.PIC_WORK)) {
            intt.setClass(act, PicViedoWorkActivity.class);
            act.startActivity(intt);

        } else if (latestInfo.homeworkType.equals(Constant.DUBBING_MATCH)) {
            intt.setClass(act, FilmDubbingMatchActivity.class);
            act.startActivity(intt);
            DbManage.getInstance(act).resetDubbingMatchMsg();
        }else if(latestInfo.homeworkType.equals(Constant.SEA_AUDITION)){
            intt.setClass(act,AuditionsListActivity.class );
            act.startActivity(intt);
        }else if(latestInfo.homeworkType.equals(Constant.SPELL_WORD_MATCH)){
            if(latestInfo.homeworkInfo!=null){
                // The spell match opens only while unfinished, meaning matchTotal is 0 or gameNum
                // is below matchTotal; otherwise the click does nothing.
                if(latestInfo.homeworkInfo.matchTotal == 0 || latestInfo.homeworkInfo.gameNum < latestInfo.homeworkInfo.matchTotal){
                    intt.setClass(act,SpellHomeActivity.class );
                    act.startActivity(intt);
                }
            }
        } else if (latestInfo.homeworkType.equals(Constant.RENJI_DIALOG)){
            intt.setClass(act, RenjiWorkActivity.class);
            act.startActivity(intt);
        }else if (latestInfo.homeworkType.equals(Constant.zuowen_pigai)){
            intt.setClass(act, MyWebActivity.class);
            intt.putExtra("intent_content", "gotoWriteHomeWorkListH5.action");
            act.startActivity(intt);
        }
    }
}
