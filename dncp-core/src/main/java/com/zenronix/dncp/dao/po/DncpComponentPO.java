/*
 * Serializable value holder for one component record: an id, name, code, type, version, scope,
 * status, source, creator and updater, plus create and update timestamps. Alongside these it
 * carries an id list, paired start and end dates for create time, update time and a general time,
 * and an ordering string, which this class only stores and compares. Setters assign the given
 * reference and getters return it, with no copying or checks, so lists and dates stay shared with
 * the caller. equals, hashCode and toString each walk the same twenty fields in one fixed order,
 * and canEqual keeps equality symmetric when subclasses exist.
 */
package com.zenronix.dncp.dao.po;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Every field starts as null and changes only through its setter. Equality depends on all twenty
 * fields, so two instances that differ only in a range or ordering value are not equal.
 */
public class DncpComponentPO implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8871737192617850794L;
    /**
     * Boxed type so "no id" is null rather than 0; equals and hashCode treat null as a distinct
     * value.
     */
    private Long componentId;
    /**
     * Held by reference: the setter stores the caller's list and the getter hands back that same
     * list, so edits on either side change this object's equality and hash.
     */
    private List<Long> componentIdList;
    private String componentName;
    private String componentCode;
    /**
     * Boxed Integer, so null is possible and compares equal only to another null.
     */
    private Integer componentType;
    private String componentVersion;

    /**
     * Leaves every field null, so a fresh instance prints all values as null and hashes each field
     * as 43.
     */
    public DncpComponentPO() {
    }

    public Long getComponentId() {
        return this.componentId;
    }

    /**
     * Returns the stored list itself, not a copy; adding or removing ids through it alters this
     * object's hashCode.
     */
    public List<Long> getComponentIdList() {
        return this.componentIdList;
    }

    public String getComponentName() {
        return this.componentName;
    }

    public String getComponentCode() {
        return this.componentCode;
    }

    public Integer getComponentType() {
        return this.componentType;
    }

    public String getComponentVersion() {
        return this.componentVersion;
    }

    public String getComponentScope() {
        return this.componentScope;
    }

    public Integer getComponentStatus() {
        return this.componentStatus;
    }

    public String getComponentSource() {
        return this.componentSource;
    }

    /**
     * Date is mutable and returned without copying, so calling setTime on the result changes this
     * object's equality and hash.
     */
    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getCreateTimeStart() {
        return this.createTimeStart;
    }

    public Date getCreateTimeEnd() {
        return this.createTimeEnd;
    }

    public String getCreator() {
        return this.creator;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public Date getUpdateTimeStart() {
        return this.updateTimeStart;
    }

    public Date getUpdateTimeEnd() {
        return this.updateTimeEnd;
    }

    public String getUpdater() {
        return this.updater;
    }

    public String getOrderBy() {
        return this.orderBy;
    }

    public Date getTimeStart() {
        return this.timeStart;
    }

    public Date getTimeEnd() {
        return this.timeEnd;
    }

    /**
     * Any Long is accepted, including null; nothing is validated here.
     */
    public void setComponentId(final Long componentId) {
        this.componentId = componentId;
    }

    /**
     * Stores the list reference as given; a null list and an empty list are different values for
     * equals and hashCode.
     */
    public void setComponentIdList(final List<Long> componentIdList) {
        this.componentIdList = componentIdList;
    }

    public void setComponentName(final String componentName) {
        this.componentName = componentName;
    }

    public void setComponentCode(final String componentCode) {
        this.componentCode = componentCode;
    }

    public void setComponentType(final Integer componentType) {
        this.componentType = componentType;
    }

    public void setComponentVersion(final String componentVersion) {
        this.componentVersion = componentVersion;
    }

    public void setComponentScope(final String componentScope) {
        this.componentScope = componentScope;
    }

    public void setComponentStatus(final Integer componentStatus) {
        this.componentStatus = componentStatus;
    }

    public void setComponentSource(final String componentSource) {
        this.componentSource = componentSource;
    }

    /**
     * The same Date object is kept, so later changes the caller makes to it show up here.
     */
    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStart(final Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public void setCreateTimeEnd(final Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public void setCreator(final String creator) {
        this.creator = creator;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateTimeStart(final Date updateTimeStart) {
        this.updateTimeStart = updateTimeStart;
    }

    public void setUpdateTimeEnd(final Date updateTimeEnd) {
        this.updateTimeEnd = updateTimeEnd;
    }

    public void setUpdater(final String updater) {
        this.updater = updater;
    }

    /**
     * Kept exactly as passed; this class neither parses nor checks the string.
     */
    public void setOrderBy(final String orderBy) {
        this.orderBy = orderBy;
    }

    public void setTimeStart(final Date timeStart) {
        this.timeStart = timeStart;
    }

    public void setTimeEnd(final Date timeEnd) {
        this.timeEnd = timeEnd;
    }

    /**
     * Returns true for the same instance. Otherwise it requires a DncpComponentPO that accepts
     * this one through canEqual, then compares fields in declaration order and returns false at
     * the first mismatch. Each field is null-safe: two nulls match, one null against a value does
     * not, and two values go through equals.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DncpComponentPO)) {
            return false;
        } else {
            DncpComponentPO other = (DncpComponentPO)o;
            // Asking the other side too means that a subclass which overrides canEqual to accept
            // only its own type is never equal to a plain instance, in either direction.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // The labelled block ends with break when the two ids match, either both null or
                // equal values; any other path reaches the return false below. Example: null
                // against 5L falls through to false, while 5L against 5L breaks out and continues.
                componentIdEqual: {
                    Object this$componentId = this.getComponentId();
                    Object other$componentId = other.getComponentId();
                    if (this$componentId == null) {
                        if (other$componentId == null) {
                            break componentIdEqual;
                        }
                    } else if (this$componentId.equals(other$componentId)) {
                        break componentIdEqual;
                    }

                    return false;
                }

                // List.equals compares element by element in order, so [1, 2] does not equal [2,
                // 1], while two distinct empty lists are equal.
                Object this$componentIdList = this.getComponentIdList();
                Object other$componentIdList = other.getComponentIdList();
                if (this$componentIdList == null) {
                    if (other$componentIdList != null) {
                        return false;
                    }
                } else if (!this$componentIdList.equals(other$componentIdList)) {
                    return false;
                }

                // String comparison is case-sensitive, so "Alpha" and "alpha" make the objects
                // unequal.
                Object this$componentName = this.getComponentName();
                Object other$componentName = other.getComponentName();
                if (this$componentName == null) {
                    if (other$componentName != null) {
                        return false;
                    }
                } else if (!this$componentName.equals(other$componentName)) {
                    return false;
                }

                // Same labelled-block form as for componentId: break on a match, fall through to
                // false otherwise.
                componentCodeEqual: {
                    Object this$componentCode = this.getComponentCode();
                    Object other$componentCode = other.getComponentCode();
                    if (this$componentCode == null) {
                        if (other$componentCode == null) {
                            break componentCodeEqual;
                        }
                    } else if (this$componentCode.equals(other$componentCode)) {
                        break componentCodeEqual;
                    }

                    return false;
                }

                componentTypeEqual: {
                    Object this$componentType = this.getComponentType();
                    Object other$componentType = other.getComponentType();
                    if (this$componentType == null) {
                        if (other$componentType == null) {
                            break componentTypeEqual;
                        }
                    } else if (this$componentType.equals(other$componentType)) {
                        break componentTypeEqual;
                    }

                    return false;
                }

                componentVersionEqual: {
                    Object this$componentVersion = this.getComponentVersion();
                    Object other$componentVersion = other.getComponentVersion();
                    if (this$componentVersion == null) {
                        if (other$componentVersion == null) {
                            break componentVersionEqual;
                        }
                    } else if (this$componentVersion.equals(other$componentVersion)) {
                        break componentVersionEqual;
                    }

                    return false;
                }

                componentScopeEqual: {
                    Object this$componentScope = this.getComponentScope();
                    Object other$componentScope = other.getComponentScope();
                    if (this$componentScope == null) {
                        if (other$componentScope == null) {
                            break componentScopeEqual;
                        }
                    } else if (this$componentScope.equals(other$componentScope)) {
                        break componentScopeEqual;
                    }

                    return false;
                }

                // Integer.equals matches by value, not identity, so two separately boxed 200
                // values compare equal.
                Object this$componentStatus = this.getComponentStatus();
                Object other$componentStatus = other.getComponentStatus();
                if (this$componentStatus == null) {
                    if (other$componentStatus != null) {
                        return false;
                    }
                } else if (!this$componentStatus.equals(other$componentStatus)) {
                    return false;
                }

                componentSourceEqual: {
                    Object this$componentSource = this.getComponentSource();
                    Object other$componentSource = other.getComponentSource();
                    if (this$componentSource == null) {
                        if (other$componentSource == null) {
                            break componentSourceEqual;
                        }
                    } else if (this$componentSource.equals(other$componentSource)) {
                        break componentSourceEqual;
                    }

                    return false;
                }

                // Date.equals compares millisecond values, so two distinct Date objects for the
                // same instant match.
                Object this$createTime = this.getCreateTime();
                Object other$createTime = other.getCreateTime();
                if (this$createTime == null) {
                    if (other$createTime != null) {
                        return false;
                    }
                } else if (!this$createTime.equals(other$createTime)) {
                    return false;
                }

                // The range bounds count toward equality just like the record's own values.
                createTimeStartEqual: {
                    Object this$createTimeStart = this.getCreateTimeStart();
                    Object other$createTimeStart = other.getCreateTimeStart();
                    if (this$createTimeStart == null) {
                        if (other$createTimeStart == null) {
                            break createTimeStartEqual;
                        }
                    } else if (this$createTimeStart.equals(other$createTimeStart)) {
                        break createTimeStartEqual;
                    }

                    return false;
                }

                createTimeEndEqual: {
                    Object this$createTimeEnd = this.getCreateTimeEnd();
                    Object other$createTimeEnd = other.getCreateTimeEnd();
                    if (this$createTimeEnd == null) {
                        if (other$createTimeEnd == null) {
                            break createTimeEndEqual;
                        }
                    } else if (this$createTimeEnd.equals(other$createTimeEnd)) {
                        break createTimeEndEqual;
                    }

                    return false;
                }

                Object this$creator = this.getCreator();
                Object other$creator = other.getCreator();
                if (this$creator == null) {
                    if (other$creator != null) {
                        return false;
                    }
                } else if (!this$creator.equals(other$creator)) {
                    return false;
                }

                Object this$updateTime = this.getUpdateTime();
                Object other$updateTime = other.getUpdateTime();
                if (this$updateTime == null) {
                    if (other$updateTime != null) {
                        return false;
                    }
                } else if (!this$updateTime.equals(other$updateTime)) {
                    return false;
                }

                updateTimeStartEqual: {
                    Object this$updateTimeStart = this.getUpdateTimeStart();
                    Object other$updateTimeStart = other.getUpdateTimeStart();
                    if (this$updateTimeStart == null) {
                        if (other$updateTimeStart == null) {
                            break updateTimeStartEqual;
                        }
                    } else if (this$updateTimeStart.equals(other$updateTimeStart)) {
                        break updateTimeStartEqual;
                    }

                    return false;
                }

                updateTimeEndEqual: {
                    Object this$updateTimeEnd = this.getUpdateTimeEnd();
                    Object other$updateTimeEnd = other.getUpdateTimeEnd();
                    if (this$updateTimeEnd == null) {
                        if (other$updateTimeEnd == null) {
                            break updateTimeEndEqual;
                        }
                    } else if (this$updateTimeEnd.equals(other$updateTimeEnd)) {
                        break updateTimeEndEqual;
                    }

                    return false;
                }

                Object this$updater = this.getUpdater();
                Object other$updater = other.getUpdater();
                if (this$updater == null) {
                    if (other$updater != null) {
                        return false;
                    }
                } else if (!this$updater.equals(other$updater)) {
                    return false;
                }

                // Compared as a plain case-sensitive string, so "name asc" and "NAME ASC" differ.
                Object this$orderBy = this.getOrderBy();
                Object other$orderBy = other.getOrderBy();
                if (this$orderBy == null) {
                    if (other$orderBy != null) {
                        return false;
                    }
                } else if (!this$orderBy.equals(other$orderBy)) {
                    return false;
                }

                timeStartEqual: {
                    Object this$timeStart = this.getTimeStart();
                    Object other$timeStart = other.getTimeStart();
                    if (this$timeStart == null) {
                        if (other$timeStart == null) {
                            break timeStartEqual;
                        }
                    } else if (this$timeStart.equals(other$timeStart)) {
                        break timeStartEqual;
                    }

                    return false;
                }

                // The last field checked; reaching the return below means all twenty fields
                // matched.
                Object this$timeEnd = this.getTimeEnd();
                Object other$timeEnd = other.getTimeEnd();
                if (this$timeEnd == null) {
                    if (other$timeEnd != null) {
                        return false;
                    }
                } else if (!this$timeEnd.equals(other$timeEnd)) {
                    return false;
                }

                // True only after every field comparison above has passed.
                return true;
            }
        }
    }

    /**
     * Called on the other object from equals. A subclass that adds fields to equality should
     * override this to accept only its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DncpComponentPO;
    }

    /**
     * Starts at 1, and for each field in the same order as equals multiplies by 59 and adds that
     * field's hash, or 43 when it is null. Because it covers exactly the fields equals checks,
     * equal objects always get equal hashes. The int arithmetic wraps on overflow without error.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $componentId = this.getComponentId();
        // Example: componentId 7L has hash 7, so result becomes 1 * 59 + 7 = 66. A null
        // componentIdList next gives 66 * 59 + 43 = 3937.
        result = result * 59 + ($componentId == null ? 43 : $componentId.hashCode());
        Object $componentIdList = this.getComponentIdList();
        // List.hashCode depends on the current elements, so changing the list after storing this
        // object in a hash-based set or map puts it in the wrong bucket.
        result = result * 59 + ($componentIdList == null ? 43 : $componentIdList.hashCode());
        Object $componentName = this.getComponentName();
        result = result * 59 + ($componentName == null ? 43 : $componentName.hashCode());
        Object $componentCode = this.getComponentCode();
        result = result * 59 + ($componentCode == null ? 43 : $componentCode.hashCode());
        Object $componentType = this.getComponentType();
        result = result * 59 + ($componentType == null ? 43 : $componentType.hashCode());
        Object $componentVersion = this.getComponentVersion();
        result = result * 59 + ($componentVersion == null ? 43 : $componentVersion.hashCode());
        Object $componentScope = this.getComponentScope();
        result = result * 59 + ($componentScope == null ? 43 : $componentScope.hashCode());
        Object $componentStatus = this.getComponentStatus();
        result = result * 59 + ($componentStatus == null ? 43 : $componentStatus.hashCode());
        Object $componentSource = this.getComponentSource();
        result = result * 59 + ($componentSource == null ? 43 : $componentSource.hashCode());
        Object $createTime = this.getCreateTime();
        // Date.hashCode is derived from the stored milliseconds, so moving a held Date through
        // setTime changes this result.
        result = result * 59 + ($createTime == null ? 43 : $createTime.hashCode());
        Object $createTimeStart = this.getCreateTimeStart();
        result = result * 59 + ($createTimeStart == null ? 43 : $createTimeStart.hashCode());
        Object $createTimeEnd = this.getCreateTimeEnd();
        result = result * 59 + ($createTimeEnd == null ? 43 : $createTimeEnd.hashCode());
        Object $creator = this.getCreator();
        result = result * 59 + ($creator == null ? 43 : $creator.hashCode());
        Object $updateTime = this.getUpdateTime();
        result = result * 59 + ($updateTime == null ? 43 : $updateTime.hashCode());
        Object $updateTimeStart = this.getUpdateTimeStart();
        result = result * 59 + ($updateTimeStart == null ? 43 : $updateTimeStart.hashCode());
        Object $updateTimeEnd = this.getUpdateTimeEnd();
        result = result * 59 + ($updateTimeEnd == null ? 43 : $updateTimeEnd.hashCode());
        Object $updater = this.getUpdater();
        result = result * 59 + ($updater == null ? 43 : $updater.hashCode());
        Object $orderBy = this.getOrderBy();
        result = result * 59 + ($orderBy == null ? 43 : $orderBy.hashCode());
        Object $timeStart = this.getTimeStart();
        result = result * 59 + ($timeStart == null ? 43 : $timeStart.hashCode());
        Object $timeEnd = this.getTimeEnd();
        result = result * 59 + ($timeEnd == null ? 43 : $timeEnd.hashCode());
        // Swapping the order of the field lines above would change the resulting value while
        // keeping it consistent with equals.
        return result;
    }

    public String toString() {
        // Concatenates every field under its name in declaration order; null fields print as
        // "null", the list uses its own toString, and dates use Date.toString in the JVM's default
        // time zone.
        return "DncpComponentPO(componentId=" + this.getComponentId() + ", componentIdList=" + this.getComponentIdList() + ", componentName=" + this.getComponentName() + ", componentCode=" + this.getComponentCode() + ", componentType=" + this.getComponentType() + ", componentVersion=" + this.getComponentVersion() + ", componentScope=" + this.getComponentScope() + ", componentStatus=" + this.getComponentStatus() + ", componentSource=" + this.getComponentSource() + ", createTime=" + this.getCreateTime() + ", createTimeStart=" + this.getCreateTimeStart() + ", createTimeEnd=" + this.getCreateTimeEnd() + ", creator=" + this.getCreator() + ", updateTime=" + this.getUpdateTime() + ", updateTimeStart=" + this.getUpdateTimeStart() + ", updateTimeEnd=" + this.getUpdateTimeEnd() + ", updater=" + this.getUpdater() + ", orderBy=" + this.getOrderBy() + ", timeStart=" + this.getTimeStart() + ", timeEnd=" + this.getTimeEnd() + ")";
    }

    /**
     * These fields are declared after the methods, but Java resolves members regardless of
     * position, so they behave exactly like those at the top and also start null.
     */
    private String componentScope;
    private Integer componentStatus;
    private String componentSource;
    /**
     * Mutable Date shared with callers through its getter and setter, so it should not be modified
     * while this object is used as a hash key.
     */
    private Date createTime;
    /**
     * With createTimeEnd, forms a pair that this class only stores, compares and prints; nothing
     * here checks that start precedes end.
     */
    private Date createTimeStart;
    private Date createTimeEnd;
    private String creator;
    /**
     * Same sharing rule as createTime: the Date reference passes through unchanged.
     */
    private Date updateTime;
    private Date updateTimeStart;
    private Date updateTimeEnd;
    private String updater;
    /**
     * Free-form text kept verbatim and included in equality, hashing and toString.
     */
    private String orderBy;
    /**
     * With timeEnd, a second date pair that, like the others, is only held and compared here.
     */
    private Date timeStart;
    private Date timeEnd;
}
