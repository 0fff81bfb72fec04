/*
 * Groups a meta object, title and subtitle, arrays of counts, tags and extras, and string labels,
 * and writes them to an Android Parcel under field numbers 2 to 8, read back through the
 * ResponseBundleCreator in CREATOR.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.i_2;

import safeparcel.AbstractSafeParcelable;

public final class ResponseBundle extends AbstractSafeParcelable {
    public MetaInfo meta;
    public String title;
    public LabeledCount[] items;
    public ExtraInfo[] extras;
    public TagInfo[] tags;
    public String subtitle;
    public String[] labels;

    public ResponseBundle() {  }

    /**
     * Parameter order follows the field numbers, meta as 2 through extras as 8, not the field
     * declaration order.
     */
    public ResponseBundle(
        MetaInfo meta,
        String title,
        String subtitle,
        LabeledCount[] items,
        TagInfo[] tags,
        String[] labels,
        ExtraInfo[] extras) {
            this.meta = meta;
            this.title = title;
            this.subtitle = subtitle;
            this.items = items;
            this.tags = tags;
            this.labels = labels;
            this.extras = extras;
    }

    public static final Parcelable.Creator<ResponseBundle> CREATOR = new ResponseBundleCreator();

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = i_2.Z(dest,20293);
        i_2.T(dest,2, meta,flags);
        i_2.U(dest,3,title);
        i_2.U(dest,4,subtitle);
        i_2.W(dest,5,items,flags);
        i_2.W(dest,6,tags,flags);
        // labels is the only plain string array and goes through a different call than the typed
        // arrays.
        i_2.V(dest,7,labels);
        i_2.W(dest,8,extras,flags);
        i_2.d0(dest,start);
    }
}
