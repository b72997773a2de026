/*
 * HomeFragment is the home screen. It lists habits with a check-in button per row and shows a
 * progress bar of how many are checked in. onResume reloads the habits from
 * LitePalUtil.findAllHabit and builds a new HabitAdapter over that same list object, so removals
 * through the fragment's habits field also change what the adapter shows. A successful check-in
 * saves the habit and raises three SpUtil counters that PersonalFragment displays. A long press
 * asks for confirmation, then either resets a system habit or deletes any other.
 */
package com.zhy.hearthabit.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.hearthabit.R;
import com.zhy.hearthabit.activity.AddHabitActivity;
import com.zhy.hearthabit.bean.Habit;
import com.zhy.hearthabit.util.Constant;
import com.zhy.hearthabit.util.DateUtil;
import com.zhy.hearthabit.util.LitePalUtil;
import com.zhy.hearthabit.util.SpUtil;
import com.zhy.hearthabit.util.ToastUtil;
import com.zhy.hearthabit.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页Fragment
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.btn_add_habit)
    Button btnAddHabit;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.rv_habit)
    EmptyRecyclerView rvHabit;
    @BindView(R.id.rl_empty_view)
    View emptyView;
    private HabitAdapter adapter;
    /**
     * initData replaces this list. The fragment and the adapter then hold the same object until
     * the next resume.
     */
    private List<Habit> habits = new ArrayList<>();

    private void initData() {
        tvDate.setText(DateUtil.getMonthDayWeek(getContext()));
        // The list is reloaded from the database on every resume, so changes made elsewhere appear
        // here.
        habits = LitePalUtil.findAllHabit();
        // This must run after habits is reloaded, because the counts come from that list.
        setProgressData();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHabit.setLayoutManager(manager);
        // The adapter keeps a reference to habits, not a copy of its entries. That is why later
        // removals from habits need only notifyDataSetChanged.
        adapter = new HabitAdapter(getContext(), habits);
        rvHabit.setAdapter(adapter);
        rvHabit.setEmptyView(emptyView, rlProgress);
    }

    /**
     * Counts the habits with punch set and shows it against the total. For example, 3 habits with
     * 2 checked in show "2/3", with progress 2 and max 3. An empty list shows "0/0" with max 0.
     */
    private void setProgressData() {
        int count = 0;
        if (habits.size() > 0) {
            for (Habit habit : habits) {
                if (habit.isPunch()) {
                    count++;
                }
            }
        }
        tvProgress.setText(count + "/" + habits.size());
        progressBar.setProgress(count);
        progressBar.setMax(habits.size());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @OnClick(R.id.btn_add_habit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_habit:
                jump2AddHabitActivity();
                break;
            default:
                break;
        }
    }

    private void jump2AddHabitActivity() {
        Intent intent = new Intent(getContext(), AddHabitActivity.class);
        startActivity(intent);
    }

    /**
     * Binds each Habit to a row. The check-in and delete handlers change the same Habit objects
     * held in the fragment's habits list.
     */
    class HabitAdapter extends RecyclerView.Adapter<HabitAdapter.ViewHolder> {

        private Context context;
        private List<Habit> list;

        public HabitAdapter(Context context, List<Habit> list) {
            this.context = context;
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_habit, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            // The button state comes from punch alone. A habit already checked in gets a disabled
            // button and cannot be checked in again from this row.
            final Habit habit = list.get(position);
            if (habit.isPunch()) {
                holder.ibComplete.setImageResource(R.mipmap.icon_right_selected);
                holder.ibComplete.setEnabled(false);
            } else {
                holder.ibComplete.setImageResource(R.mipmap.icon_right_default);
                holder.ibComplete.setEnabled(true);
            }
            holder.ibCircle.setImageResource(habit.getColor());
            holder.tvHabitName.setText(habit.getHabitName());
            holder.tvDays.setText("已坚持" + habit.getDays() + "天");

            // Check-in sets punch and adds one day before saving, and takes both back if the save
            // fails. The row and the counters change only if the save succeeds.
            holder.ibComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    habit.setPunch(true);
                    habit.setDays(habit.getDays() + 1);
                    if (LitePalUtil.updateHabit(habit)) {
                        ToastUtil.showToast("\"" + habit.getHabitName() + "\"打卡成功");
                        holder.tvDays.setText("已坚持" + habit.getDays() + "天");
                        holder.ibComplete.setImageResource(R.mipmap.icon_right_selected);
                        holder.ibComplete.setEnabled(false);

                        // 更新进度条
                        setProgressData();

                        // 更新统计数
                        SpUtil.putInt(Constant.ALL_COMPLETE_COUNT, SpUtil.getInt(Constant.ALL_COMPLETE_COUNT, 0) + 1);
                        // Both point counters grow by the habit's points. For example, with points
                        // 5, ALL_POINT 20 and POINT 8 become 25 and 13. The clear action in
                        // PersonalFragment sets them back to 0.
                        SpUtil.putInt(Constant.ALL_POINT, SpUtil.getInt(Constant.ALL_POINT, 0) + habit.getPoints());
                        SpUtil.putInt(Constant.POINT, SpUtil.getInt(Constant.POINT, 0) + habit.getPoints());
                    } else {
                        // Undoes the in-memory changes so the object again matches the stored
                        // record after the failed save.
                        habit.setPunch(false);
                        habit.setDays(habit.getDays() - 1);
                        ToastUtil.showToast("\"" + habit.getHabitName() + "\"打卡失败");
                    }
                }
            });
            // A long press on the row opens a confirm dialog. Returning true consumes the event.
            holder.item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage("确定删除此习惯吗？");
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A system habit is kept in the database and reset instead. Its old
                            // punch and days are saved first so a failed update can restore them.
                            if (habit.isSystem()) {
                                boolean punch = habit.isPunch();
                                int days = habit.getDays();
                                habit.setHave(false);
                                habit.setPunch(false);
                                habit.setDays(0);
                                if (LitePalUtil.updateHabit(habit)) {
                                    ToastUtil.showToast("删除成功");
                                    // Removing from the fragment's list also removes the row from
                                    // the adapter, since both refer to one list. The progress is
                                    // then recounted over the remaining habits.
                                    HomeFragment.this.habits.remove(habit);
                                    adapter.notifyDataSetChanged();
                                    setProgressData();
                                    // Once the last habit is gone, the empty view is set on the
                                    // list again.
                                    if(list.size() == 0){
                                        rvHabit.setEmptyView(emptyView, rlProgress);
                                    }
                                } else {
                                    habit.setHave(true);
                                    habit.setPunch(punch);
                                    habit.setDays(days);
                                    ToastUtil.showToast("删除失败");
                                }
                            } else {
                                // Any habit that is not a system habit is deleted. On failure
                                // nothing in memory has changed, so there is nothing to undo.
                                if (LitePalUtil.deleteHabit(habit)) {
                                    ToastUtil.showToast("删除成功");
                                    HomeFragment.this.habits.remove(habit);
                                    adapter.notifyDataSetChanged();
                                    setProgressData();
                                    if(list.size() == 0){
                                        rvHabit.setEmptyView(emptyView, rlProgress);
                                    }
                                } else {
                                    ToastUtil.showToast("删除失败");
                                }
                            }
                        }
                    });
                    builder.create();
                    builder.show();
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up the row's views once so each bind can reuse them.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvHabitName;
            TextView tvDays;
            ImageButton ibComplete;
            ImageButton ibCircle;
            View item;

            public ViewHolder(View item) {
                super(item);
                this.tvHabitName = item.findViewById(R.id.tv_habit_name);
                this.tvDays = item.findViewById(R.id.tv_days);
                this.ibComplete = item.findViewById(R.id.ib_complete);
                this.ibCircle = item.findViewById(R.id.ib_circle);
                this.item = item;
            }
        }
    }
}
