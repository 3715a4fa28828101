/*
 * Describes one module or menu entry and carries it through a Parcel: numeric id, parent id, type,
 * order, default flag, user type and menu flag, plus menu name, module name, URL and CSS class.
 * writeToParcel and the package-private Parcel constructor handle eleven fields in one order that
 * interleaves ints and strings. Each position must use the same type of write and read call on
 * both sides, or every later field is misread.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class Jurisdiction implements Parcelable {

    private int modualId;

    private String menuName;

    private String modualName;

    private int modualType;

    private int modualOrder;

    private String modualUrl;

    /**
     * The int fields default to 0 when unset and are parcelled as plain ints.
     */
    private int parentId;

    /**
     * isDefault and isMenu are ints, not booleans; this class gives them no meaning and passes any
     * value through unchanged.
     */
    private int isDefault;

    private int userType;

    private int isMenu;

    private String cssClass;

    public String getCssClass() {
        return this.cssClass;
    }

    public int getIsDefault() {
        return this.isDefault;
    }

    public int getIsMenu() {
        return this.isMenu;
    }

    public String getMenuName() {
        return this.menuName;
    }

    public int getModualId() {
        return this.modualId;
    }

    public String getModualName() {
        return this.modualName;
    }

    public int getModualOrder() {
        return this.modualOrder;
    }

    public int getModualType() {
        return this.modualType;
    }

    public String getModualUrl() {
        return this.modualUrl;
    }

    public int getParentId() {
        return this.parentId;
    }

    public int getUserType() {
        return this.userType;
    }

    public void setCssClass(String cssClass) {
        this.cssClass = cssClass;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsMenu(int isMenu) {
        this.isMenu = isMenu;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setModualId(int modualId) {
        this.modualId = modualId;
    }

    public void setModualName(String modualName) {
        this.modualName = modualName;
    }

    public void setModualOrder(int modualOrder) {
        this.modualOrder = modualOrder;
    }

    public void setModualType(int modualType) {
        this.modualType = modualType;
    }

    public void setModualUrl(String modualUrl) {
        this.modualUrl = modualUrl;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads the fields
        dest.writeInt(modualId);
        dest.writeString(menuName);
        dest.writeString(modualName);
        dest.writeInt(modualType);
        dest.writeInt(modualOrder);
        dest.writeString(modualUrl);
        dest.writeInt(parentId);
        dest.writeInt(isDefault);
        dest.writeInt(userType);
        dest.writeInt(isMenu);
        dest.writeString(cssClass);

    }

    public Jurisdiction() {

    }

    /**
     * Reads ints at positions 1, 4, 5, 7, 8, 9 and 10 and strings at 2, 3, 6 and 11, matching
     * writeToParcel call for call; it is package-private, so only this package can invoke it.
     */
    Jurisdiction(Parcel in) {
        modualId = in.readInt();
        menuName = in.readString();
        modualName = in.readString();
        modualType = in.readInt();
        modualOrder = in.readInt();
        modualUrl = in.readString();
        parentId = in.readInt();
        isDefault = in.readInt();
        userType = in.readInt();
        isMenu = in.readInt();
        cssClass = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Jurisdiction> CREATOR = new JurisdictionCreator();
}
