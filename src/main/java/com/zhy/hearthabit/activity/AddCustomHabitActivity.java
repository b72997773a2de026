/*
 * Screen where the user builds a custom habit from a name, a points value and one of seven colors,
 * then saves it. The single habit field is filled as the user acts: color taps write to it through
 * selectColorTag, and the confirm button runs createHabit. createHabit checks both text fields,
 * rejects a name already stored and adds the habit through LitePalUtil. The screen closes only
 * after a successful add; any failed check leaves it open with a toast and the same habit object
 * for another try.
 */
package com.zhy.hearthabit.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;

import com.zhy.hearthabit.R;
import com.zhy.hearthabit.bean.Habit;
import com.zhy.hearthabit.util.LitePalUtil;
import com.zhy.hearthabit.util.StatusBarUtil;
import com.zhy.hearthabit.util.ToastUtil;

public class AddCustomHabitActivity extends BaseActivity {

    /**
     * Built once at construction and reused across confirm taps, so values set during a failed
     * attempt stay on it until overwritten.
     */
    private Habit habit;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.et_habit_name)
    EditText etHabitName;
    @BindView(R.id.et_habit_points)
    EditText etHabitPoints;
    @BindView(R.id.ib_habit_color_1)
    ImageButton ibHabitColor1;
    @BindView(R.id.ib_habit_color_2)
    ImageButton ibHabitColor2;
    @BindView(R.id.ib_habit_color_3)
    ImageButton ibHabitColor3;
    @BindView(R.id.ib_habit_color_4)
    ImageButton ibHabitColor4;
    @BindView(R.id.ib_habit_color_5)
    ImageButton ibHabitColor5;
    @BindView(R.id.ib_habit_color_6)
    ImageButton ibHabitColor6;
    @BindView(R.id.ib_habit_color_7)
    ImageButton ibHabitColor7;
    @BindView(R.id.ib_one)
    ImageButton ibOne;
    @BindView(R.id.ib_two)
    ImageButton ibTwo;
    @BindView(R.id.ib_three)
    ImageButton ibThree;
    @BindView(R.id.ib_four)
    ImageButton ibFour;
    @BindView(R.id.ib_five)
    ImageButton ibFive;
    @BindView(R.id.ib_six)
    ImageButton ibSix;
    @BindView(R.id.ib_seven)
    ImageButton ibSeven;
    @BindView(R.id.ib_back)
    ImageButton ibBack;

    /**
     * Runs before onCreate, while the bound views are still null, so only the habit is made here.
     * Its constructor argument is the same drawable as index 0 of the table in selectColorTag.
     */
    public AddCustomHabitActivity() {
        habit = new Habit(R.drawable.habit_color_11);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which inflates the layout and binds the buttons used here.
        initClickListener();
    }

    private void initClickListener() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createHabit();
            }
        });
        ibHabitColor1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectColorTag(0);
            }
        });
        ibHabitColor2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectColorTag(1);
            }
        });
        ibHabitColor3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectColorTag(2);
            }
        });
        ibHabitColor4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectColorTag(3);
            }
        });
        ibHabitColor5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectColorTag(4);
            }
        });
        ibHabitColor6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectColorTag(5);
            }
        });
        ibHabitColor7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectColorTag(6);
            }
        });
    }

    /**
     * Maps a swatch index from 0 to 6 to both a drawable and a check-mark button. All seven marks
     * are hidden before one is shown, so exactly one stays visible. Example: tapping ibHabitColor3
     * passes 2, which stores habit_color_33 and shows ibThree.
     */
    private void selectColorTag(int index) {
        ImageButton[] ibCheckeds = {ibOne, ibTwo, ibThree, ibFour, ibFive, ibSix, ibSeven};
        int[] colorId = {R.drawable.habit_color_11, R.drawable.habit_color_22, R.drawable.habit_color_33, R.drawable.habit_color_44, R.drawable.habit_color_55, R.drawable.habit_color_66, R.drawable.habit_color_77};
        habit.setColor(colorId[index]);
        for (int i = 0; i < ibCheckeds.length; i++) {
            ibCheckeds[i].setVisibility(View.INVISIBLE);
        }
        ibCheckeds[index].setVisibility(View.VISIBLE);
    }

    /**
     * The checks run in order: name, points, then duplicate name. The first failure shows a toast
     * and returns before anything is stored. The flags are set first, so a stored habit is always
     * non-system and owned.
     */
    private void createHabit() {
        habit.setSystem(false);
        habit.setHave(true);
        String name = etHabitName.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            habit.setHabitName(name);
        } else {
            ToastUtil.showToast("习惯名称不能为空！");
            return;
        }
        if (!TextUtils.isEmpty(etHabitPoints.getText().toString())) {
            int point = Integer.valueOf(etHabitPoints.getText().toString());
            // Both ends are allowed: 1 and 50 pass, while 0 and 51 are rejected.
            if (point > 50 || point < 1) {
                ToastUtil.showToast("积分范围为1-50");
                return;
            } else {
                habit.setPoints(point);
            }
        } else {
            ToastUtil.showToast("积分值不能为空");
            return;
        }
        // The lookup uses the name set just above. A non-null result means the name is taken, so
        // nothing is saved.
        Habit habitDB = LitePalUtil.findHabitByName(habit.getHabitName());
        if (habitDB == null) {
            boolean b = LitePalUtil.addHabit(habit);
            if (b) {
                ToastUtil.showToast("添加成功");
                // Closing only on success keeps the form filled after a failed add.
                finish();
            } else {
                ToastUtil.showToast("添加失败");
            }
        } else {
            ToastUtil.showToast("已有该习惯");
            return;
        }
    }

    @Override
    protected void initConfig() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(getWindow(), getColor(R.color.blue));
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_add_custom_habit;
    }
}
