/*
 * Shows one image with its name, lets the user save it to the download directory or open it in
 * EditActivity, and lists nine random images from a bundled JSON asset beneath it. init builds the
 * starting ImageBean from the intent extras and passes it to initData. initData builds a new
 * adapter whose header is bound to that image. Tapping a grid item calls initData again with that
 * item, so the title, header and recommendations are all replaced. Downloads and asset parsing
 * each run on their own background thread and post results back with runOnUiThread.
 */
package com.king.android.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.king.android.databinding.ActivityDetailsBinding;
import com.king.android.databinding.ItemDetailsBinding;
import com.king.android.databinding.ItemHeadDetailsBinding;
import com.king.android.model.ImageBean;
import com.king.android.tools.FileUtils;
import com.king.base.activity.BaseActivity;
import com.king.base.adapter.BaseKAdapter;
import com.king.base.adapter.BaseKViewHolder;
import com.king.base.adapter.KViewHolder;
import com.king.base.dialog.LoadingDialog;
import com.king.base.interface_.OnItemClickListener;
import com.king.base.utils.FileUtil;
import com.king.base.utils.RandomUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class DetailsActivity extends BaseActivity<ActivityDetailsBinding> {

    /**
     * Replaced on every initData call. getTuijian's background runnable reads this field only when
     * it posts, so its list goes to whichever adapter is current at that moment.
     */
    private BaseKAdapter<ImageBean, ItemDetailsBinding> adapter;

    @Override
    public void init() {
        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The intent carries only two strings, so a fresh bean is assembled from the "name" and
        // "imgUrl" extras; FaceActivity supplies both.
        ImageBean imageBean = new ImageBean();
        imageBean.setName(getIntentData().getString("name"));
        imageBean.setImageUrl(getIntentData().getString("imgUrl"));
        initData(imageBean);
    }


    /**
     * Rebinds the screen to imageBean: the title, a new adapter with a header for the image, a
     * 3-column grid and a fresh random batch of recommendations. The item click listener calls
     * this method again, so each tap replaces the adapter rather than updating it.
     */
    private void initData(final ImageBean imageBean) {
        binding.titleTv.setText(imageBean.getName());
        (adapter = new BaseKAdapter<ImageBean, ItemDetailsBinding>() {
            @Override
            public void onItemBindData(ItemDetailsBinding binding, ImageBean imageBean, int position) {
                binding.nameTv.setText(imageBean.getName());
                Glide.with(thisAtv).load(imageBean.getImageUrl()).into(binding.imgIv);
            }
        }).setHeadViewHolder(new KViewHolder<ItemHeadDetailsBinding>() {
            @Override
            public void onViewBindData(ItemHeadDetailsBinding headBinding) {
                // The header uses the final imageBean parameter, not a row item, so it always
                // shows the image initData was called with.
                Glide.with(thisAtv).load(imageBean.getImageUrl()).into(headBinding.imgIv);
                headBinding.downloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If either storage permission is missing, the click only requests them
                        // and returns. The download is not started from the grant callback, so the
                        // user taps again after granting.
                        String[] permissions = new String[]{Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE};
                        if (!XXPermissions.isGranted(thisAtv, permissions)) {
                            XXPermissions.with(thisAtv).permission(permissions).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                }
                            });
                            return;
                        }

                        download(imageBean.getImageUrl());
                    }
                });
                headBinding.editBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // EditActivity reads only the "imgUrl" extra and loads that image onto its
                        // canvas.
                        launch(EditActivity.class).add("imgUrl", imageBean.getImageUrl()).start();
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<ImageBean, ItemDetailsBinding>() {
            @Override
            public void onClick(View view, BaseKViewHolder holder, ImageBean item, ItemDetailsBinding detailsBinding, int position) {
                initData(item);
            }
        });
        binding.rv.setLayoutManager(new GridLayoutManager(thisAtv,3));
        binding.rv.setAdapter(adapter);
        getTuijian();
    }

    /**
     * Names the file after the text following the last slash. For example, ".../faces/a1.png"
     * becomes a1.png; with no slash, lastIndexOf gives -1, so -1 + 1 = 0 and the whole string is
     * the name.
     */
    private void download(final String urlstr) {
        final int i = urlstr.lastIndexOf("/") + 1;
        final File file = new File(FileUtils.getDownDirs(), urlstr.substring(i));
        // An existing file with the same name counts as already saved: its path is shown and
        // nothing is fetched.
        if (file.exists()){
            Toast.makeText(thisAtv, "保存图片路径: " + file, Toast.LENGTH_SHORT).show();
            return;
        }
        final LoadingDialog dialog = new LoadingDialog(thisAtv);
        dialog.show();
        // The network read stays off the main thread; the dialog and toasts are touched only
        // inside runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // try-with-resources closes both streams on success and on failure, and they are
                // already closed when the catch block runs.
                try (InputStream inputStream = new URL(urlstr).openConnection().getInputStream();
                     FileOutputStream outputStream = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1204];
                    int len ;
                    // read returns -1 at end of stream, and each pass writes only the len bytes
                    // actually read.
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            Toast.makeText(thisAtv, "保存图片路径: " + file, Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (final Exception e) {
                    e.printStackTrace();
                    // Removes any partial file, so the exists() check above will not treat a
                    // failed download as already saved.
                    file.delete();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            Toast.makeText(thisAtv, "保存失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Parses json/all_face.json into a list of ImageBean on a background thread, takes 9 entries
     * via RandomUtils.getRandom, and hands them to the adapter on the UI thread.
     */
    private void getTuijian() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = FileUtil.getAssetsText(thisAtv, "json/all_face.json");
                List<ImageBean> imageBeans = new Gson().fromJson(json, new TypeToken<List<ImageBean>>() {
                }.getType());
                final List<ImageBean> newList = RandomUtils.getRandom(imageBeans, 9);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setNewData(newList);
                    }
                });
            }
        }).start();
    }

}
