/*
 * Records granted rewards in the reward_given table, one row per reward id. Builder gathers the
 * five values, and build() turns them into a model that has not been saved. The static queries
 * read back the newest rewards or a single reward by its id.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Select;

import java.util.List;

@Table(name = "reward_given")
public class RewardGivenModel extends Model {

    public static class Builder {

        String rewardType;

        String rewardDesc;

        /**
         * Stays 0.0 when withAmount is never called, because build copies whatever the Builder
         * holds.
         */
        double amount;

        String timestamp;

        String rewardId;

        public Builder withRewardDesc(String rewardDesc) {
            this.rewardDesc = rewardDesc;
            return this;
        }

        public Builder withRewardId(String rewardId) {
            this.rewardId = rewardId;
            return this;
        }

        public Builder withRewardType(String rewardType) {
            this.rewardType = rewardType;
            return this;
        }

        public Builder withTimestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder withAmount(double amount) {
            this.amount = amount;
            return this;
        }

        public RewardGivenModel build() {
            return new RewardGivenModel(this);
        }
    }

    @Column(name = "reward_type")
    String reward_type;

    @Column(name = "reward_desc")
    String reward_desc;

    @Column(name = "amount")
    double amount;

    @Column(name = "timestamp")
    String timestamp;

    /**
     * Unique with IGNORE: saving a second row with an existing reward_id keeps the stored row as
     * it was instead of failing, so repeated saves of one reward keep the first copy.
     */
    @Column(name = "reward_id", unique = true, onUniqueConflict = Column.ConflictAction.IGNORE)
    String reward_id;


    /**
     * Returns at most five rows, fewer when the table holds less, ordered by timestamp descending.
     * Timestamp is a text column, so rows are ordered by comparing the strings character by
     * character, not as times.
     */
    public static List<RewardGivenModel> getLatest() {
        return new Select().from(RewardGivenModel.class)
                .orderBy("timestamp DESC")
                .limit(5)
                .execute();
    }

    public String getRewardDesc() {
        return reward_desc;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public RewardGivenModel(Builder builder) {
        this.reward_type = builder.rewardType;
        this.reward_desc = builder.rewardDesc;
        this.amount = builder.amount;
        this.timestamp = builder.timestamp;
        this.reward_id = builder.rewardId;
    }

    public RewardGivenModel() {
        super();
    }

    public static RewardGivenModel findByRewardId(String rewardId) {
        return new Select().from(RewardGivenModel.class).where("reward_id = ?", rewardId).executeSingle();
    }

}
