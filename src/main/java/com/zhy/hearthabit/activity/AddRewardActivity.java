/*
 * Screen for creating a reward from a name, a reason and a price chosen from ten fixed values.
 * initData sets up the picker over the points array. The save button runs addReward, which checks
 * the input, builds a new Reward, rejects a name already stored and adds the reward through
 * LitePalUtil. The screen closes only on success.
 */
package com.zhy.hearthabit.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.NumberPicker;

import butterknife.BindView;

import com.zhy.hearthabit.R;
import com.zhy.hearthabit.bean.Reward;
import com.zhy.hearthabit.util.LitePalUtil;
import com.zhy.hearthabit.util.StatusBarUtil;
import com.zhy.hearthabit.util.ToastUtil;

public class AddRewardActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.numberPicker)
    NumberPicker numberPicker;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ib_save)
    ImageButton ibSave;
    /**
     * Price choices as text. The picker shows these strings and its value is an index into this
     * array, so the picker range and the array must change together.
     */
    private String[] points = {"50", "60", "70", "80", "90", "100", "110", "120", "130", "140"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initClickListener();
    }

    private void initClickListener() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ibSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addReward();
            }
        });
    }

    private void addReward() {
        // A fresh Reward on each tap, so no state carries over from a failed try.
        Reward reward = new Reward();
        String name = etName.getText().toString();
        if (!TextUtils.isEmpty(name))
            reward.setName(name);
        else {
            ToastUtil.showToast("名字不能为空！");
            return;
        }
        String reason = etReason.getText().toString();
        if (!TextUtils.isEmpty(reason))
            reward.setReason(reason);
        else {
            ToastUtil.showToast("原因不能为空！");
            return;
        }
        // The picker value is an index, not a price: 5 gives points[5], "100", which parses to
        // 100.
        int value = numberPicker.getValue();
        reward.setPrice(Integer.parseInt(points[value]));
        reward.setExchange(false);
        reward.setSystem(false);
        // Looked up by the raw name text. Any match blocks the add and leaves the screen open.
        Reward rewardDB = LitePalUtil.findRewardByName(name);
        if (rewardDB == null) {
            boolean b = LitePalUtil.addReward(reward);
            if (b) {
                ToastUtil.showToast("添加成功");
                finish();
            } else {
                ToastUtil.showToast("添加失败");
            }
        }else {
            ToastUtil.showToast("已有该奖励");
        }
    }

    private void initData() {
        // The displayed values are set before the range 0 to 9, which matches the ten strings.
        numberPicker.setDisplayedValues(points);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(points.length - 1);
        // Starts at index 5, the value 100.
        numberPicker.setValue(5);
        // Blocks focus on the picker's inner text field, so values can only be scrolled, not
        // typed.
        numberPicker.setDescendantFocusability(
                NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The wheel stops at 50 and 140 instead of cycling around.
        numberPicker.setWrapSelectorWheel(false);
    }

    @Override
    protected void initConfig() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(getWindow(), getColor(R.color.blue));
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_add_reward;
    }
}
