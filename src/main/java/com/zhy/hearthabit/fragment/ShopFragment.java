/*
 * Shows the stored point balance and every saved reward, and lets the user add, exchange or delete
 * rewards. Each onResume reloads both from storage through initData, so a reward added in
 * AddRewardActivity appears on return. The row adapter holds the same list object as the
 * fragment's rewards field, which lets the delete handler remove from rewards and refresh the
 * adapter. Exchanging first writes the reward's new exchange flag to the database, and only then
 * takes its price from the point balance kept in SharedPreferences under Constant.POINT.
 */
package com.zhy.hearthabit.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.hearthabit.R;
import com.zhy.hearthabit.activity.AddRewardActivity;
import com.zhy.hearthabit.bean.Reward;
import com.zhy.hearthabit.util.Constant;
import com.zhy.hearthabit.util.LitePalUtil;
import com.zhy.hearthabit.util.SpUtil;
import com.zhy.hearthabit.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseFragment {


    /**
     * Filled by ShopFragment_ViewBinding, which also routes a click on this button to
     * onViewClicked.
     */
    @BindView(R.id.ib_add_reward)
    ImageButton ibAddReward;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.lv_reward)
    ListView lvReward;
    /**
     * Replaced wholesale by initData. It holds null rather than an empty list when the database
     * has no rewards, and getCount turns that into zero rows.
     */
    private List<Reward> rewards = new ArrayList<>();
    private RewardAdapter adapter;


    @Override
    protected int getContentView() {
        return R.layout.fragment_shop;
    }

    /**
     * Rebuilds the balance text and a new adapter from storage on each call, and a missing balance
     * shows as 0. The concatenation with an empty string matters because TextView.setText(int)
     * would treat the number as a string resource id.
     */
    private void initData() {
        int points = SpUtil.getInt(Constant.POINT, 0);

        tvPoints.setText(points + "");

        rewards = LitePalUtil.findAllReward();
        adapter = new RewardAdapter(rewards, getContext());
        lvReward.setAdapter(adapter);
    }

    @OnClick(R.id.ib_add_reward)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_add_reward:
                jump2AddRewardActivity();
                break;
        }
    }

    private void jump2AddRewardActivity() {
        startActivity(new Intent(getActivity(), AddRewardActivity.class));
    }

    /**
     * Reloading here rather than once at creation keeps the list and balance current after
     * returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    class RewardAdapter extends BaseAdapter {
        private List<Reward> list;
        private Context context;

        public RewardAdapter(List<Reward> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            // findAllReward returns null when there are no rewards
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position itself serves as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The row view may be recycled from another position, so every field and both
            // listeners below are reset for this reward on each call. The holder spares repeated
            // findViewById lookups.
            final Reward reward = list.get(position);
            final ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_reward, parent, false);
                holder = new ViewHolder();
                holder.tvName = convertView.findViewById(R.id.tv_name);
                holder.tvReason = convertView.findViewById(R.id.tv_reason);
                holder.tvPrice = convertView.findViewById(R.id.tv_price);
                holder.rlExchange = convertView.findViewById(R.id.rl_exchange);
                holder.itemView = convertView;
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvName.setText(reward.getName());
            holder.tvReason.setText(reward.getReason());
            holder.tvPrice.setText("" + reward.getPrice());

            // Both branches set the background and the enabled state, so a recycled row does not
            // keep the look of a reward shown there earlier.
            if (reward.isExchange()) {
                holder.rlExchange.setBackgroundResource(R.drawable.integral_corners2);
                holder.rlExchange.setEnabled(false);
            } else {
                holder.rlExchange.setBackgroundResource(R.drawable.integral_corners);
                holder.rlExchange.setEnabled(true);
            }
            // The listener captures this position's reward and holder, which is why it is replaced
            // on every bind.
            holder.rlExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage("确定兑换此奖励吗？");
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A second dialog for the same reward, opened before the first was
                            // confirmed, changes nothing.
                            if (reward.isExchange()) {
                                return;
                            }
                            // Example: a balance of 5 and a price of 3 leaves 2, which is written
                            // back and shown. A balance of 2 with a price of 3 only shows the
                            // shortage message.
                            int points = SpUtil.getInt(Constant.POINT, 0);
                            if (points >= reward.getPrice()) {
                                // The flag is set before the update because updateReward writes
                                // reward.isExchange() into the row. The balance is charged only
                                // once the row is saved.
                                reward.setExchange(true);
                                if (LitePalUtil.updateReward(reward)) {
                                    points = points - reward.getPrice();
                                    SpUtil.putInt(Constant.POINT, points);
                                    tvPoints.setText("" + points);
                                    holder.rlExchange.setBackgroundResource(R.drawable.integral_corners2);
                                    // Rebinding applies the disabled state from the now-true
                                    // exchange flag to this row.
                                    RewardAdapter.this.notifyDataSetChanged();
                                    ToastUtil.showToast("兑换成功");
                                } else {
                                    // Undoes the in-memory flag so the object matches the
                                    // unchanged row.
                                    reward.setExchange(false);
                                    ToastUtil.showToast("兑换失败");
                                }
                            } else {
                                ToastUtil.showToast("积分不足，无法兑换");
                            }
                        }
                    });
                    builder.create();
                    builder.show();
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage("确定删除此奖励吗？");
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (reward.isSystem()) {
                                ToastUtil.showToast("该奖励为系统内置，无法删除");
                                return;
                            }
                            // The delete matches by name, so every stored reward with this name is
                            // removed, while only this object leaves the list.
                            if (LitePalUtil.deleteReward(reward)) {
                                ToastUtil.showToast("删除成功");
                                // rewards is the same list object the adapter reads, so removing
                                // it here and notifying the adapter drops the row.
                                rewards.remove(reward);
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showToast("删除失败");
                            }
                        }
                    });
                    builder.create();
                    builder.show();
                    // Returning true marks the long press as handled.
                    return true;
                }
            });


            return convertView;

        }

        /**
         * Caches one row's views and is stored as the row's tag, so a recycled row skips the
         * lookups.
         */
        class ViewHolder {
            private TextView tvName;
            private TextView tvReason;
            private TextView tvPrice;
            private RelativeLayout rlExchange;
            private View itemView;
        }
    }
}
