/*
 * Binds a list of saved notepad words to swipeable NopadeItem rows, each row showing a word, its
 * example sentence and a bottom panel that can be expanded. getView stores row views into the
 * NotepadWords objects, and openBottom and closeBottom then act on those stored views. Expanded
 * panels, the one open swipe menu and the edit mode in XListViewField.isEdt exclude one another: a
 * tap or swipe is ignored or redirected while another state is active. Word and sentence audio
 * share one MediaPlayer, and each play first stops the previous one. Owners should call release
 * when done with the player.
 */
package com.raltadex.accentz2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltadex.accentz2.model.NotepadWords;
import com.raltadex.accentz2.util.NotepadImageLoader;
import com.raltadex.accentz2.util.XListViewField;
import com.raltadex.accentz2.view.NopadeItem;
import com.raltadex.accentz2.view.NopadeListView;
import com.raltadex.im.utils.ToastUtils;
import com.raltadex.kouyu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NopadeAdapter extends BaseAdapter {
    /**
     * True from the start of a play request until resetVoiceViews runs; stopVoice does nothing
     * while it is false.
     */
    private boolean isVoicePlaying;
    /**
     * The voice checkbox that belongs to the current play, so stopVoice can re-enable and uncheck
     * it.
     */
    private CheckBox currentPlayingView;
    /**
     * Created lazily in playVoice and set back to null by release, so it may be null at any time.
     */
    private MediaPlayer mediaPlayer;
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, NopadeItem> allItemMap = new HashMap<Integer, NopadeItem>();

    private OnDeleteListener onDeleteListen;
    private LayoutInflater mLayoutInflate;
    /**
     * The row whose swipe menu is open, or null. While it is set, row taps do nothing and no other
     * menu may open.
     */
    private NopadeItem openedItem;
    private List<NotepadWords> mMessageItems;
    private Context mContext;
    private NopadeListView mListView;
    /**
     * Called without a null check in the row and checkbox handlers, so it must be set before edit
     * mode is used.
     */
    private onCheckItemClickListener mCheckListener = null;
    private NotepadImageLoader imageLoader;

    public NopadeAdapter(ArrayList<NotepadWords> msgList, Context context,
                         NopadeListView listView, OnDeleteListener onDeleteListen) {
        super();
        this.mMessageItems = msgList;
        this.mContext = context;
        this.mListView = listView;
        this.onDeleteListen = onDeleteListen;
        mLayoutInflate = LayoutInflater.from(context);
        imageLoader = new NotepadImageLoader(mContext);
    }

    /**
     * Closes the menu of the open row, if any. openedItem is cleared later, by onScrollFinished.
     */
    private void closeMenu() {
        if (openedItem != null) {
            openedItem.smoothCloseMenu();
        }
    }

    /**
     * Keeps the given list itself; expand and check state live in its NotepadWords objects.
     */
    public void setDatas(List<NotepadWords> articleBeans) {
        this.mMessageItems = articleBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMessageItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row view bound at that position, not the NotepadWords item, and null for a
        // position not yet bound.
        return allItemMap.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final NopadeItem nopadeItem;
        final NopadeContentHolder contentHolder;
        // Rows are reused: a new one gets its content layout and holder, a reused one only gets
        // its holder back from the tag.
        final NotepadWords notepadWrods = mMessageItems.get(position);
        if (convertView == null) {
            nopadeItem = new NopadeItem(mContext);
            View contentView = mLayoutInflate.inflate(
                    R.layout.notepad_list_item, parent, false);
            nopadeItem.setContainView(contentView);
            contentHolder = new NopadeContentHolder(nopadeItem);
            nopadeItem.setTag(contentHolder);
            convertView = nopadeItem;
        } else {
            nopadeItem = (NopadeItem) convertView;
            contentHolder = (NopadeContentHolder) convertView.getTag();
        }

        allItemMap.put(position, nopadeItem);
        // These view references are stored on the model so that closeBottom and openBottom can
        // change a row without another getView; openBottom(i) needs getView to have run for i
        // first.
        notepadWrods.mItemBottomLayout = contentHolder.vh_nopadeBottomView;
        notepadWrods.mItemCheckBox = contentHolder.rl_word_book_item_check;
        notepadWrods.mmItemCheckBox = contentHolder.mChecked;
        notepadWrods.mImgArrow = contentHolder.upDown;
        imageLoader.DisplayImage(notepadWrods.img, contentHolder.hideImg);
        // Panel state is read from the model on each bind, so an expanded item stays expanded
        // after its row is reused.
        if (notepadWrods.isItemBottomLayoutOpen) {
            mMessageItems.get(position).mItemBottomLayout.setVisibility(View.VISIBLE);
            contentHolder.upDown.setImageResource(R.drawable.arrow_expanded);
        } else {
            mMessageItems.get(position).mItemBottomLayout.setVisibility(View.GONE);
            contentHolder.upDown.setImageResource(R.drawable.arrow_collapsed);
        }

        // In edit mode the checkbox replaces the expand arrow; outside it the checkbox is hidden.
        if (XListViewField.isEdt) {
            notepadWrods.mItemCheckBox.setVisibility(View.VISIBLE);
            contentHolder.upDown.setVisibility(View.GONE);
            contentHolder.rl_my_book_item_up_dowm.setVisibility(View.GONE);
        } else {
            notepadWrods.mItemCheckBox.setVisibility(View.GONE);
            contentHolder.upDown.setVisibility(View.VISIBLE);
            contentHolder.rl_my_book_item_up_dowm.setVisibility(View.VISIBLE);
        }

        final CheckBox cbWord = contentHolder.cbWordVoice;
        final CheckBox cbSentence = contentHolder.cbSentenceVoice;

        contentHolder.vh_nopadeFontView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode turns a row tap into a checkbox toggle, so the state flips, is
                // reported once, and is then pushed to the checkbox.
                if (XListViewField.isEdt) {
                    mMessageItems.get(position).isChecked = !mMessageItems.get(position).isChecked;
                    mCheckListener.onCheckItemClick(notepadWrods.mItemCheckBox, position, mMessageItems.get(position).isChecked);
                    notepadWrods.mmItemCheckBox.setChecked(mMessageItems.get(position).isChecked);
                } else {
                    // With a swipe menu open the tap does nothing. Otherwise a tap when any panel
                    // is open closes all panels; only a tap with none open expands this row.
                    if (openedItem == null) {
                        if (isHavaeOpenBottom()) {
                            closeBottom();
                        } else {
                            // Expanding also starts the word audio, and its checkbox stays checked
                            // and disabled until playback ends or fails.
                            openBottom(position);
                            if (cbWord != null) {
                                cbWord.setChecked(true);
                                cbWord.setEnabled(false);
                            }
                            playVoice(notepadWrods.mp3WordUrl, cbWord);

                        }
                    }

                }
            }
        });

        // Both buttons pass the clicked view id, so the listener tells reviewed from delete by
        // that id.
        contentHolder.mBtnReviewed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteListen.onDelete(v, position, v.getId());
            }
        });
        contentHolder.mBtnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteListen.onDelete(v, position, v.getId());
            }
        });

        notepadWrods.mmItemCheckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // A row tap has already set the item and reported it.
                        if (mMessageItems.get(position).isChecked != isChecked) {
                            mCheckListener.onCheckItemClick(buttonView, position, isChecked);
                        }
                        mMessageItems.get(position).isChecked = isChecked;
                    }
                });

        // One listener per bind, which reads openedItem, mListView and allItemMap shared by all
        // rows.
        nopadeItem.setOnStateChangedListener(new NopadeItem.IOnStateChangedListener() {
            @Override
            public void onStateChanged(boolean isOpen) {
                // Only opening is handled here: any other open menu is closed before this row is
                // recorded as open.
                if (isOpen) {
                    closeMenu();
                    openedItem = allItemMap.get(position);
                    mListView.isItemOpened = true;
                }
            }

            @Override
            public void onMenuClicked(NopadeItem itemView, View view, int item) {
                // The menu closes before the listener runs; ids other than the two below are
                // ignored.
                itemView.closeMenu();
                switch (item) {
                    case R.id.tv_yifuxi:
                        onDeleteListen.onDelete(view, position, item);
                        break;
                    case R.id.tv_delete:
                        onDeleteListen.onDelete(view, position, item);
                        break;
                }
            }

            @Override
            public void onTouchDown(NopadeItem item) {
                closeMenu();
            }

            @Override
            public boolean isEnableOpen() {
                // A swipe may open a menu only if no menu is open, no panel is expanded and edit
                // mode is off.
                return openedItem == null && !isHavaeOpenBottom() && !XListViewField.isEdt;
            }

            @Override
            public void onScrollFinished(boolean isClose) {
                // openedItem is cleared once the menu has closed.
                if (isClose) {
                    openedItem = null;
                }
            }
        });

        // setContent
        setFontColor(notepadWrods.wordEN, notepadWrods.sentence, contentHolder.vh_sentence);
        // The "@@@" marker is shown as an apostrophe, the same swap setFontColor makes in the
        // sentence.
        contentHolder.vh_nopadeContent.setText(notepadWrods.wordEN.replace("@@@", "'"));
        contentHolder.msg.setText(notepadWrods.time);
        contentHolder.vh_reference.setText("出处：" + notepadWrods.reference);
        // The listener is attached before this call. It sees the item's own value here, so it
        // reports nothing to mCheckListener.
        contentHolder.mChecked.setChecked(notepadWrods.isChecked);
        contentHolder.vh_wordsCN.setText(notepadWrods.wordCN);
        contentHolder.vh_wordsTime.setText(notepadWrods.reviewCount);

        contentHolder.cbWordVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no audio URL the tap's toggle is undone, so the checkbox stays unchecked
                // and nothing plays.
                if (TextUtils.isEmpty(notepadWrods.mp3WordUrl)) {
                    ((CheckBox) v).setChecked(false);
                } else {
                    ((CheckBox) v).setChecked(true);
                    v.setEnabled(false);
                    playVoice(notepadWrods.mp3WordUrl, cbWord);
                }
            }
        });

        contentHolder.cbSentenceVoice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(notepadWrods.mp3Url)) {
                    ((CheckBox) v).setChecked(false);
                } else {
                    ((CheckBox) v).setChecked(true);
                    v.setEnabled(false);
                    playVoice(notepadWrods.mp3Url, cbSentence);
                }
            }
        });
        return convertView;
    }

    /**
     * Plays one URL and ties it to a checkbox, which may be null. The checkbox is disabled while
     * playing and is re-enabled by resetVoiceViews on completion, on a zero duration or on an
     * exception.
     */
    private void playVoice(final String url, final CheckBox v) {
        try {
            // Stops the previous play first, so its checkbox is reset before this one takes over.
            stopVoice();
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // The reused player must return to the idle state before setDataSource, which
            // MediaPlayer only accepts there.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer arg0) {
                            resetVoiceViews(v);
                        }
                    });
            mediaPlayer
                    .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            int duration = mp.getDuration();
                            // A duration of 0 or less is taken as a bad source: a toast is shown
                            // and nothing plays.
                            if (duration > 0) {
                                mp.start();
                                if (v != null) {
                                    v.setChecked(true);
                                    v.setEnabled(false);
                                }
                            } else {
                                ToastUtils.show(mContext, "音频地址有误");
                                resetVoiceViews(v);
                            }
                        }
                    });
            // Preparation runs asynchronously, so these fields are set before onPrepared runs,
            // letting stopVoice cancel the pending play.
            mediaPlayer.prepareAsync();
            currentPlayingView = v;
            isVoicePlaying = true;
        } catch (Exception e) {
            // Any failure while setting up, such as from setDataSource, only resets the checkbox
            // and flags.
            resetVoiceViews(v);
        }
    }

    /**
     * Restores a checkbox to tappable and unchecked and clears the playing state; a null checkbox
     * only clears the state.
     */
    private void resetVoiceViews(CheckBox v) {
        if (v != null) {
            v.setEnabled(true);
            v.setChecked(false);
        }
        currentPlayingView = null;
        isVoicePlaying = false;
    }

    /**
     * Stops the player only if it is actually playing, but always resets the tracked checkbox
     * while a play request is active.
     */
    public void stopVoice() {
        if (isVoicePlaying) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            resetVoiceViews(currentPlayingView);
        }
    }

    /**
     * 停止并释放播放器
     */
    public void release() {
        // After this the player is null, and the next playVoice builds a new one.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    /**
     * Scans all items and returns true if at least one panel is expanded, and false for an empty
     * list.
     */
    public boolean isHavaeOpenBottom() {
        boolean is = false;
        int count = mMessageItems.size();
        for (int i = 0; i < count; i++) {
            if (mMessageItems.get(i).isItemBottomLayoutOpen) {
                is = true;
            }
        }
        return is;
    }

    /**
     * Collapses every expanded item through the views stored on it by getView, so each such item
     * must have been bound at least once.
     */
    public void closeBottom() {
        int count = mMessageItems.size();
        for (int i = 0; i < count; i++) {
            NotepadWords bean = mMessageItems.get(i);
            if (bean.isItemBottomLayoutOpen) {
                mMessageItems.get(i).isItemBottomLayoutOpen = false;
                mMessageItems.get(i).mItemBottomLayout.setVisibility(View.GONE);
                mMessageItems.get(i).mImgArrow
                        .setImageResource(R.drawable.arrow_collapsed);
            }
        }
    }

    /**
     * Only opens position i and leaves others as they are; the row tap calls it only when none is
     * open.
     */
    public void openBottom(int i) {
        mMessageItems.get(i).isItemBottomLayoutOpen = true;
        mMessageItems.get(i).mItemBottomLayout.setVisibility(View.VISIBLE);
        mMessageItems.get(i).mImgArrow
                .setImageResource(R.drawable.arrow_expanded);
    }

    /**
     * Finds the char offset of the first word in the sentence that equals word, ignoring case, or
     * -1. Each punctuation char becomes one space, so offsets still match the sentence.
     */
    private int getStart(String word, String sentence) {
        int start = -1;
        String regEx = "[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m;
        m = p.matcher(sentence);
        String replaceStr = m.replaceAll(" ");
        // Runs of spaces give empty pieces, and each still adds 1 to the offset.
        String[] subsplit = replaceStr.split(" ");
        int firstStart = 0;
        for (int i = 0; i < subsplit.length; i++) {
            if (word.equalsIgnoreCase(subsplit[i])) {
                start = firstStart;
                break;
            } else {
                firstStart += subsplit[i].length() + 1;
            }
        }
        return start;
    }

    /**
     * Shows the sentence with the first whole-word match of word in a colour; an empty sentence
     * shows a placeholder text instead.
     */
    private void setFontColor(String word, String sentence, TextView tv) {
        String ss = sentence;
        if (sentence.contains("@@@")) {
            ss = sentence.replaceAll("@@@", "'");
        }
        // The offset is taken in the text after the "@@@" swap, which is the same text the span is
        // applied to.
        int start = getStart(word, ss);
        if (TextUtils.isEmpty(ss)) {
            tv.setText("暂无例句");
        } else {
            tv.setText(ss);
            // The span covers word.length() chars from start; a case-insensitive match has that
            // length, so it ends on the matched word.
            if (!TextUtils.isEmpty(word) && -1 != start) {
                int end = word.length();
                SpannableStringBuilder spannable = new SpannableStringBuilder(ss);
                CharacterStyle span = new ForegroundColorSpan(mContext.getResources()
                        .getColor(R.color.red2));
                spannable.setSpan(span, start, start + end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(spannable);
            }
        }
    }

    /**
     * Looks up every child view once per new row; getView keeps it in the row's tag for reuse.
     */
    class NopadeContentHolder {
        public TextView vh_nopadeContent;
        public RelativeLayout vh_nopadeFontView;
        public RelativeLayout vh_nopadeBottomView;
        public ImageView upDown;
        public RelativeLayout rl_my_book_item_up_dowm;
        public TextView msg;
        public CheckBox mChecked;
        public RelativeLayout rl_word_book_item_check;
        public ImageView hideImg;
        public TextView del, review, vh_reference, vh_sentence, vh_wordsCN, vh_wordsTime;
        public Button mBtnReviewed, mBtnDel;
        public CheckBox cbWordVoice, cbSentenceVoice;

        NopadeContentHolder(View v) {
            vh_nopadeContent = (TextView) v.findViewById(R.id.title);
            vh_nopadeFontView = (RelativeLayout) v.findViewById(R.id.show_content);
            vh_nopadeBottomView = (RelativeLayout) v
                    .findViewById(R.id.item_botttom_content);
            upDown = (ImageView) v.findViewById(R.id.my_book_item_up_dowm);
            rl_my_book_item_up_dowm = (RelativeLayout) v.findViewById(R.id.rl_my_book_item_up_dowm);
            msg = (TextView) v.findViewById(R.id.msg);
            mChecked = (CheckBox) v.findViewById(R.id.word_book_item_check);
            rl_word_book_item_check = (RelativeLayout) v.findViewById(R.id.rl_word_book_item_check);
            hideImg = (ImageView) v.findViewById(R.id.hide_img);
            del = (TextView) v.findViewById(R.id.delete);
            review = (TextView) v.findViewById(R.id.reviewed);
            vh_reference = (TextView) v.findViewById(R.id.notepadword_reference);
            vh_sentence = (TextView) v.findViewById(R.id.notepadword_sentence);
            mBtnReviewed = (Button) v.findViewById(R.id.notepadword_reviewed_btn);
            mBtnDel = (Button) v.findViewById(R.id.notepadword_del_btn);
            vh_wordsCN = (TextView) v.findViewById(R.id.notepad_words_cn);
            vh_wordsTime = (TextView) v.findViewById(R.id.word_times);
            cbWordVoice = (CheckBox) v.findViewById(R.id.cb_word_voice);
            cbSentenceVoice = (CheckBox) v.findViewById(R.id.cb_sentence_voice);
        }
    }

    /**
     * Receives taps on the row's buttons and its swipe menu, with the clicked view id as itemId.
     */
    public interface OnDeleteListener {
        public void onDelete(View v, int position, int itemId);
    }

    public void setOnCheckItemClickListener(
            onCheckItemClickListener mCheckListener) {
        this.mCheckListener = mCheckListener;
    }

    /**
     * Reports checkbox changes in edit mode, once per change, with the position and the new state.
     */
    public interface onCheckItemClickListener {
        public void onCheckItemClick(View view, int position, boolean isChecked);
    }

}
