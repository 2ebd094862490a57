/*
 * Pairs an android.view.Surface with a position and a did, and parcels all three so the pairing
 * can cross component boundaries. getSurfaceByDid finds the surface for a did in a list of these
 * beans. did starts as the empty string and the two-argument constructor leaves it that way. A
 * lookup by a non-empty did therefore only matches beans that had setDid called.
 */
package com.rt.other.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Iterator;

public class SurfaceBean implements Parcelable {
    private int position = 0;
    private String did = "";
    private Surface surface;

    public SurfaceBean(int position, Surface surface) {
        this.position = position;
        this.surface = surface;
    }

    /**
     * Reads position, surface and did in the order writeToParcel writes them. The surface is
     * rebuilt with Surface's class loader.
     */
    protected SurfaceBean(Parcel in) {
        position = in.readInt();
        surface = in.readParcelable(Surface.class.getClassLoader());
        did = in.readString();
    }

    public static final Creator<SurfaceBean> CREATOR = new Creator<SurfaceBean>() {
        @Override
        public SurfaceBean createFromParcel(Parcel in) {
            return new SurfaceBean(in);
        }

        @Override
        public SurfaceBean[] newArray(int size) {
            return new SurfaceBean[size];
        }
    };

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Surface getSurface() {
        return surface;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    /**
     * Returns the surface of the first bean whose did equals the argument, or null for a null list
     * or no match. A bean whose did was set to null throws NullPointerException at the equals
     * call.
     */
    public static Surface getSurfaceByDid(ArrayList<SurfaceBean> mSurfaceBeans, String did) {
        if (mSurfaceBeans != null) {
            Iterator<SurfaceBean> iterator = mSurfaceBeans.iterator();
            while(iterator.hasNext()){
                SurfaceBean bean = iterator.next();
                if (bean.getDid().equals(did)) {
                    return bean.getSurface();
                }
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is position, surface, did, which is what the Parcel constructor reads
        // back. flags is passed on to the surface's own parcelling.
        dest.writeInt(position);
        dest.writeParcelable(surface, flags);
        dest.writeString(did);
    }
}
