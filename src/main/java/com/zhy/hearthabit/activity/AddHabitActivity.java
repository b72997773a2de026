/*
 * Lists recommended habits in a two-column grid and lets the user mark one as owned, or open the
 * custom-habit screen. initData reads the habits once through LitePalUtil and hands the list to
 * the inner adapter. Each row's add button sets the habit's owned flag and writes it back with
 * LitePalUtil.updateHabit. The adapter edits the same Habit objects it shows, so a recycled row
 * rebinds with the new state without a reload. The list is read only in onCreate, so returning
 * from the custom-habit screen does not refresh it.
 */
package com.zhy.hearthabit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.hearthabit.R;
import com.zhy.hearthabit.bean.Habit;
import com.zhy.hearthabit.util.LitePalUtil;
import com.zhy.hearthabit.util.StatusBarUtil;
import com.zhy.hearthabit.util.ToastUtil;

import java.util.List;

public class AddHabitActivity extends BaseActivity {

    @BindView(R.id.btn_create_habit)
    Button btnCreateHabit;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.rv_habit)
    RecyclerView rvHabit;
    @BindView(R.id.ib_back)
    ImageButton ibBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both calls use views that super.onCreate has just bound.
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
        btnCreateHabit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2CreateActivity();
            }
        });
    }

    private void initData() {
        // Two items per row. The adapter receives this list exactly as returned, with no
        // filtering.
        List<Habit> allSystemHabit = LitePalUtil.findAllSystemHabit();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvHabit.setLayoutManager(gridLayoutManager);
        RecommendHabitAdapter adapter = new RecommendHabitAdapter(this, allSystemHabit);
        rvHabit.setAdapter(adapter);
    }

    @Override
    protected void initConfig() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(getWindow(), getColor(R.color.blue));
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_add_habit;
    }

    /**
     * The new screen starts without finishing this one, so back returns here.
     */
    private void jump2CreateActivity() {
        startActivity(new Intent(this, AddCustomHabitActivity.class));
    }

    /**
     * Keeps the list reference it is given and reads it for both the item count and each row's
     * data.
     */
    class RecommendHabitAdapter extends RecyclerView.Adapter<RecommendHabitAdapter.ViewHolder> {
        private List<Habit> habits;
        private Context context;

        public RecommendHabitAdapter(Context context, List<Habit> habits) {
            this.context = context;
            this.habits = habits;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent for its layout parameters but not attached, because
            // RecyclerView attaches rows itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_habit, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Habit habit = habits.get(position);
            holder.ivHabit.setImageResource(habit.getIcon());
            // An owned habit shows its check mark and has no add button. Rows are recycled, so
            // both branches set both views.
            if (habit.isHave()) {
                holder.ivSelected.setVisibility(View.VISIBLE);
                holder.btnAddHabit.setVisibility(View.GONE);
            } else {
                holder.ivSelected.setVisibility(View.GONE);
                holder.btnAddHabit.setVisibility(View.VISIBLE);
            }
            holder.tvHabitName.setText(habit.getHabitName());
            // A new listener is set on every bind, so a recycled holder acts on the habit at its
            // current position and not on an earlier one.
            holder.btnAddHabit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The visible check mark marks a habit as added, so a second tap does nothing.
                    // The views change before the database update and go back if it fails.
                    if (holder.ivSelected.getVisibility() != View.VISIBLE) {
                        holder.ivSelected.setVisibility(View.VISIBLE);
                        holder.btnAddHabit.setVisibility(View.GONE);
                        // This Habit is an element of the adapter's list, so the change is what a
                        // later rebind of the row reads through isHave.
                        habit.setHave(true);
                        boolean b = LitePalUtil.updateHabit(habit);
                        if (b) {
                            ToastUtil.showToast("添加成功");
                        } else {
                            holder.ivSelected.setVisibility(View.GONE);
                            holder.btnAddHabit.setVisibility(View.VISIBLE);
                            habit.setHave(false);
                            ToastUtil.showToast("添加失败");
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return habits.size();
        }

        /**
         * Finds its four views once per holder, so binding does no lookups.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivHabit;
            ImageView ivSelected;
            TextView tvHabitName;
            Button btnAddHabit;

            public ViewHolder(View itemView) {
                super(itemView);
                ivHabit = itemView.findViewById(R.id.iv_habit);
                ivSelected = itemView.findViewById(R.id.iv_selected);
                tvHabitName = itemView.findViewById(R.id.tv_habit_name);
                btnAddHabit = itemView.findViewById(R.id.btn_add_habit);
            }
        }
    }
}
