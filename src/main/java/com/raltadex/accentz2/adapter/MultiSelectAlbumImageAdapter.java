/*
 * Shows the image files of one folder in a grid and lets the user pick up to a set number of them.
 * Each item is a file name; convert joins it to mDirPath, and that full path is both the image to
 * load and the key in mSelectedImageList. A tap on an image runs checks in a fixed order: count
 * limit, then file size, then deselect, then a damaged-file test before selecting. Every change
 * that goes through reports the new count to the OnCheckedImgChange callback.
 */
package com.raltadex.accentz2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.raltadex.accentz2.util.Commutil;
import com.raltadex.im.utils.ToastUtils;
import com.raltadex.kouyu.R;
import com.raltadex.ycode.utils.FileUtils;
import com.raltadex.ycode.utils.ViewHolder;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class MultiSelectAlbumImageAdapter extends CommonAdapter<String> {

    /**
     * Holds full paths (folder + "/" + name), not bare item names. A list passed to the
     * constructor is kept as the same object, so the caller sees every add and remove made here.
     */
    public List<String> mSelectedImageList;
    /** * 图片选中是回调 */
    private OnCheckedImgChange onCheckedImgChange;
    /**
     * 图片文件夹所在的路径
     */
    private String mDirPath;
    /**
     * 上下文对象
     */
    private Context mContext;
    /**
     * 是否开启图片选择
     */
    private boolean isOpenSelect = true;
    /**
     * 设置最多选择几张图片
     */
    private int maxSize = 9;

    public MultiSelectAlbumImageAdapter(Context mContext, List<String> mDatas, int itemLayoutId) {
        super(mContext, mDatas, itemLayoutId);
    }

    /**
     * A non-positive maxSize is ignored: passing 0 keeps the limit of 9, while passing 3 allows
     * three picks.
     */
    public MultiSelectAlbumImageAdapter(Context context, List<String> mDatas, int itemLayoutId, String dirPath, boolean isOpenSelect, int maxSize, List<String> mList) {
        super(context, mDatas, itemLayoutId);
        this.mDirPath = dirPath;
        this.mContext = context;
        this.isOpenSelect = isOpenSelect;
        if (maxSize > 0) {
            this.maxSize = maxSize;
        }
        if (mList != null) {
            mSelectedImageList = mList;
        } else {
            mSelectedImageList = new LinkedList<>();
        }
    }

    /**
     * * 配置数据
     */
    @Override
    public void convert(final ViewHolder helper, final String item) {
        final ImageView mImageView = (ImageView) helper.getView(R.id.id_item_image);
        final ImageView mSelect = (ImageView) helper.getView(R.id.id_item_select);

        mSelect.setVisibility(View.VISIBLE);

        // The same string is used to load the image and to look it up in the selection, so both
        // must be built the same way.
        final String imagePath = mDirPath + "/" + item;
        helper.setImageByUrl(R.id.id_item_image, imagePath);

        if (isOpenSelect) {

            // The marker and tint are set from the list on every bind, so a row always matches the
            // selection state of the item it now shows.
            if (mSelectedImageList.contains(imagePath)) {
                mSelect.setImageResource(R.drawable.pictures_selected);
                mImageView.setColorFilter(Color.parseColor("#77000000"));
            } else {
                mSelect.setImageResource(R.drawable.picture_unselected);
                mImageView.setColorFilter(null);
            }

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

//已达到最多可选数量
                    if (mSelectedImageList.size() >= maxSize && !mSelectedImageList.contains(imagePath)) {
                        Toast.makeText(mContext, "你最多只能选择" + maxSize + "张图片", Toast.LENGTH_SHORT).show();

                    } else if (Commutil.getFileSizeint(new File(imagePath)) > 9) {
                        ToastUtils.show(mContext, mContext.getResources().getString(R.string.selectImageFile_overshoot));

//已经选择过该图片
                    } else if (mSelectedImageList.contains(imagePath)) {
                        mSelectedImageList.remove(imagePath);
                        mSelect.setImageResource(R.drawable.picture_unselected);
                        mImageView.setColorFilter(null);
                        onCheckedImgChange.checkedImgChange(mSelectedImageList.size());

//未选择该图片
                    } else {
                        // Drops square brackets but keeps their contents, so "/a/[x].jpg" is
                        // checked as "/a/x.jpg"; imagePath itself is still what gets stored.
                        String path = imagePath.replaceAll("\\[([^\\]]*)\\]", "$1");
                        // A size string of exactly "0B" is taken as a damaged image and is not
                        // added.
                        if ("0B".equals(FileUtils.getAutoFileOrFilesSize(path))) {
                            mSelectedImageList.remove(imagePath);
                            Toast.makeText(mContext, "图片已经损坏，请重新选择！", Toast.LENGTH_SHORT).show();
                        } else {
                            mSelectedImageList.add(imagePath);
                            mSelect.setImageResource(R.drawable.pictures_selected);
                            mImageView.setColorFilter(Color.parseColor("#77000000"));
                            onCheckedImgChange.checkedImgChange(mSelectedImageList.size());
                        }
                    }


                }
            });

        }
    }


    /** * 设置图片选择回调 */
    public void setOnImageDirSelected(OnCheckedImgChange onCheckedImgChange) {
        this.onCheckedImgChange = onCheckedImgChange;
    }

    public interface OnCheckedImgChange {
        void checkedImgChange(int count);
    }

}
