/*
 * Holds one row of the ice_push_extend table through MyBatis-Plus: a park id and code, a plate
 * number, an enter time stored as a Long, a record id, a free-form param string, created and
 * updated dates and a deleted flag. An instance can come from the no-arg constructor plus setters,
 * from the ten-argument constructor, or from builder(), whose build() feeds that same constructor.
 * equals and hashCode both walk the same ten fields. Two rows with equal values, id included,
 * therefore compare equal and hash alike.
 */
package com.ellerix.third.domain.entity.third;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

@TableName("ice_push_extend")
public class PushExtend implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable after the class changes, as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO, MyBatis-Plus leaves id to the database's auto-increment and writes the
     * generated key back into this field after insert, so a new object has a null id until then.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private Long parkId;
    private String parkCode;
    private String plateNum;
    private Long enterTime;
    private String recordId;
    private String param;
    private Date createdTime;
    private Date updatedTime;
    private Boolean deleted;

    /**
     * Returns a fresh builder on each call, with all its fields starting null; builders share no
     * state.
     */
    public static PushExtendBuilder builder() {
        return new PushExtendBuilder();
    }

    public Long getId() {
        return this.id;
    }
    public Long getParkId() {
        return this.parkId;
    }
    public String getParkCode() {
        return this.parkCode;
    }
    public String getPlateNum() {
        return this.plateNum;
    }
    public Long getEnterTime() {
        return this.enterTime;
    }
    public String getRecordId() {
        return this.recordId;
    }
    public String getParam() {
        return this.param;
    }
    public Date getCreatedTime() {
        return this.createdTime;
    }
    public Date getUpdatedTime() {
        return this.updatedTime;
    }
    public Boolean getDeleted() {
        return this.deleted;
    }

    public void setId(Long id) {
        this.id = id;
    }
    public void setParkId(Long parkId) {
        this.parkId = parkId;
    }
    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }
    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }
    public void setEnterTime(Long enterTime) {
        this.enterTime = enterTime;
    }
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
    public void setParam(String param) {
        this.param = param;
    }
    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }
    public void setUpdatedTime(Date updatedTime) {
        this.updatedTime = updatedTime;
    }
    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public String toString() {
        // Goes through the getters and prints every field, plateNum and param included; a null
        // field appears as the text null.
        return "PushExtend(" +
                "id=" + getId() +
                ", parkId=" + getParkId() +
                ", parkCode=" + getParkCode() +
                ", plateNum=" + getPlateNum() +
                ", enterTime=" + getEnterTime() +
                ", recordId=" + getRecordId() +
                ", param=" + getParam() +
                ", createdTime=" + getCreatedTime() +
                ", updatedTime=" + getUpdatedTime() +
                ", deleted=" + getDeleted() +
                ")";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if (!(o instanceof PushExtend)) return false;
        final PushExtend other = (PushExtend) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain PushExtend,
        // which keeps equals symmetric when only one side is a subclass.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Each field test counts two nulls as equal and a null against a non-null as unequal. The
        // first mismatch returns false, so the fields after it are never read.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$parkId = this.getParkId();
        final Object other$parkId = other.getParkId();
        if (this$parkId == null ? other$parkId != null : !this$parkId.equals(other$parkId)) return false;
        final Object this$enterTime = this.getEnterTime();
        final Object other$enterTime = other.getEnterTime();
        if (this$enterTime == null ? other$enterTime != null : !this$enterTime.equals(other$enterTime)) return false;
        final Object this$deleted = this.getDeleted();
        final Object other$deleted = other.getDeleted();
        if (this$deleted == null ? other$deleted != null : !this$deleted.equals(other$deleted)) return false;
        final Object this$parkCode = this.getParkCode();
        final Object other$parkCode = other.getParkCode();
        if (this$parkCode == null ? other$parkCode != null : !this$parkCode.equals(other$parkCode)) return false;
        final Object this$plateNum = this.getPlateNum();
        final Object other$plateNum = other.getPlateNum();
        if (this$plateNum == null ? other$plateNum != null : !this$plateNum.equals(other$plateNum)) return false;
        final Object this$recordId = this.getRecordId();
        final Object other$recordId = other.getRecordId();
        if (this$recordId == null ? other$recordId != null : !this$recordId.equals(other$recordId)) return false;
        final Object this$param = this.getParam();
        final Object other$param = other.getParam();
        if (this$param == null ? other$param != null : !this$param.equals(other$param)) return false;
        final Object this$createdTime = this.getCreatedTime();
        final Object other$createdTime = other.getCreatedTime();
        // Date.equals compares the millisecond instant, so two separate Date objects for the same
        // moment match.
        if (this$createdTime == null ? other$createdTime != null : !this$createdTime.equals(other$createdTime))
            return false;
        final Object this$updatedTime = this.getUpdatedTime();
        final Object other$updatedTime = other.getUpdatedTime();
        if (this$updatedTime == null ? other$updatedTime != null : !this$updatedTime.equals(other$updatedTime))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields to equals should override this to accept only its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PushExtend;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1, and for each field it multiplies by 59 and then adds the field's
        // hash, or 43 when the field is null. With every field null, the first two steps give
        // 1*59+43=102 and 102*59+43=6061. The int arithmetic may overflow and wrap, which a hash
        // allows.
        final int PRIME = 59;
        int result = 1;
        // id is mixed in like every other field, so filling id after insert, or calling any
        // setter, changes the hash. An instance held in a HashSet, or used as a HashMap key, must
        // not be changed while it is stored there.
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $parkId = this.getParkId();
        result = result * PRIME + ($parkId == null ? 43 : $parkId.hashCode());
        final Object $enterTime = this.getEnterTime();
        result = result * PRIME + ($enterTime == null ? 43 : $enterTime.hashCode());
        final Object $deleted = this.getDeleted();
        result = result * PRIME + ($deleted == null ? 43 : $deleted.hashCode());
        final Object $parkCode = this.getParkCode();
        result = result * PRIME + ($parkCode == null ? 43 : $parkCode.hashCode());
        final Object $plateNum = this.getPlateNum();
        result = result * PRIME + ($plateNum == null ? 43 : $plateNum.hashCode());
        final Object $recordId = this.getRecordId();
        result = result * PRIME + ($recordId == null ? 43 : $recordId.hashCode());
        final Object $param = this.getParam();
        result = result * PRIME + ($param == null ? 43 : $param.hashCode());
        final Object $createdTime = this.getCreatedTime();
        result = result * PRIME + ($createdTime == null ? 43 : $createdTime.hashCode());
        final Object $updatedTime = this.getUpdatedTime();
        result = result * PRIME + ($updatedTime == null ? 43 : $updatedTime.hashCode());
        return result;
    }

    /**
     * Assigns the arguments in declared order without copying them. The Date objects are kept by
     * reference, so later changes to a passed Date show through the getters.
     */
    public PushExtend(Long id, Long parkId, String parkCode, String plateNum, Long enterTime, String recordId, String param, Date createdTime, Date updatedTime, Boolean deleted) {
        this.id = id;
        this.parkId = parkId;
        this.parkCode = parkCode;
        this.plateNum = plateNum;
        this.enterTime = enterTime;
        this.recordId = recordId;
        this.param = param;
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
        this.deleted = deleted;
    }

    /**
     * Leaves every field null, deleted included, so an object built this way has no deleted value
     * until setDeleted is called.
     */
    public PushExtend() {
    }

    /**
     * Collects the ten values through chained methods that each return this. Unset values stay
     * null, and the builder can be reused: each build() yields a new PushExtend from the values it
     * holds at that moment.
     */
    public static class PushExtendBuilder {
        private Long id;
        private Long parkId;
        private String parkCode;
        private String plateNum;
        private Long enterTime;
        private String recordId;
        private String param;
        private Date createdTime;
        private Date updatedTime;
        private Boolean deleted;

        PushExtendBuilder() {
        }

        public PushExtendBuilder id(Long id) {
            this.id = id;
            return this;
        }

        public PushExtendBuilder parkId(Long parkId) {
            this.parkId = parkId;
            return this;
        }

        public PushExtendBuilder parkCode(String parkCode) {
            this.parkCode = parkCode;
            return this;
        }

        public PushExtendBuilder plateNum(String plateNum) {
            this.plateNum = plateNum;
            return this;
        }

        public PushExtendBuilder enterTime(Long enterTime) {
            this.enterTime = enterTime;
            return this;
        }

        public PushExtendBuilder recordId(String recordId) {
            this.recordId = recordId;
            return this;
        }

        public PushExtendBuilder param(String param) {
            this.param = param;
            return this;
        }

        public PushExtendBuilder createdTime(Date createdTime) {
            this.createdTime = createdTime;
            return this;
        }

        public PushExtendBuilder updatedTime(Date updatedTime) {
            this.updatedTime = updatedTime;
            return this;
        }

        public PushExtendBuilder deleted(Boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        public PushExtend build() {
            // The argument order must match the ten-argument constructor. Swapping two arguments
            // of the same type, such as parkCode and plateNum, would still compile and would
            // silently mix up the fields.
            return new PushExtend(id, parkId, parkCode, plateNum, enterTime, recordId, param, createdTime, updatedTime, deleted);
        }

        @Override
        public String toString() {
            // Prints the builder's pending values, not those of any object already built.
            return "PushExtend.PushExtendBuilder(id=" + this.id + ", parkId=" + this.parkId + ", parkCode=" + this.parkCode + ", plateNum=" + this.plateNum + ", enterTime=" + this.enterTime + ", recordId=" + this.recordId + ", param=" + this.param + ", createdTime=" + this.createdTime + ", updatedTime=" + this.updatedTime + ", deleted=" + this.deleted + ")";
        }
    }
}
