/*
 * PersonalFragment is the personal center. It shows the current points, total points and completed
 * check-in count from SpUtil, and has rows that open dialogs for help, version check, about and
 * clearing data. Each onResume rereads the counters and sets the row listeners again. Clearing
 * data deletes all habits and rewards, adds the system ones back, sets the three counters to 0 and
 * refreshes the display.
 */
package com.zhy.hearthabit.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.hearthabit.R;
import com.zhy.hearthabit.util.Constant;
import com.zhy.hearthabit.util.LitePalUtil;
import com.zhy.hearthabit.util.SpUtil;
import com.zhy.hearthabit.util.ToastUtil;

/**
 * 个人中心Fragment
 */
public class PersonalFragment extends BaseFragment {

    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_current_point)
    TextView tvCurrentPoint;
    @BindView(R.id.tv_all_point)
    TextView tvAllPoint;
    @BindView(R.id.tv_complete_count)
    TextView tvCompleteCount;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_current_version)
    RelativeLayout rlCurrentVersion;
    @BindView(R.id.rl_check_new_version)
    RelativeLayout rlCheckNewVersion;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;

    /**
     * This runs on every resume. setOnClickListener replaces the previous listener, so the
     * listeners do not pile up. rlCurrentVersion and ivHeadImg get no listener here.
     */
    private void initClickListener(){
        rlAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aboutUs();
            }
        });

        rlCheckNewVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNewVersion();
            }
        });

        rlClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCache();
            }
        });

        rlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                help();
            }
        });
    }

    private void help() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("帮助");
        builder.setMessage("使用方式：\n1.在首页添加习惯，完成习惯后获得相应的积分，积分可在积分商店兑换奖励。" +
                "\n2.在积分商店中有系统内置的奖励可兑换，也可以自定义奖励进行兑换。" +
                "\n3.个人中心中有部分数据统计以及其他辅助功能。");
        builder.setPositiveButton("确定", null);
        builder.create();
        builder.show();
    }

    /**
     * Always shows the same fixed message. No actual version check is made.
     */
    private void checkNewVersion() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("检查新版本");
        builder.setMessage("当前已是最新版本！");
        builder.setPositiveButton("确定", null);
        builder.create();
        builder.show();
    }

    private void aboutUs() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("关于");
        builder.setMessage("本App旨在帮助人们养成更好的生活习惯。更多功能正在开发中...");
        builder.setPositiveButton("确定", null);
        builder.create();
        builder.show();
    }

    private void initData() {
        // The ints are joined to "" to make strings, since setText with an int would be treated as
        // a string resource id.
        tvAllPoint.setText("" + SpUtil.getInt(Constant.ALL_POINT, 0));
        tvCompleteCount.setText("" + SpUtil.getInt(Constant.ALL_COMPLETE_COUNT, 0));
        tvCurrentPoint.setText("" + SpUtil.getInt(Constant.POINT, 0));
    }

    private void clearCache() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage("点击确定清除当前所有数据！");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deleting comes before re-adding, so the new system habits and rewards are not
                // removed by the delete.
                LitePalUtil.deleteAllHabit();
                LitePalUtil.deleteAllReward();
                LitePalUtil.addSystemHabit();
                LitePalUtil.addSystemReward();
                SpUtil.putInt(Constant.POINT, 0);
                SpUtil.putInt(Constant.ALL_POINT, 0);
                SpUtil.putInt(Constant.ALL_COMPLETE_COUNT, 0);
                // The dialog does not pause the fragment, so onResume will not run. The display is
                // refreshed here to show the zeroed counters.
                initData();
                ToastUtil.showToast("清除成功");
            }
        });
        builder.create();
        builder.show();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_personal;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
        initClickListener();
    }
}
