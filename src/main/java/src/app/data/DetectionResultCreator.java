package app.data;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class DetectionResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parel) {
        int end = SafeParcelReader.readHeader(parel);
        String name = null;
        int count = 0;
        byte[] payload = null;
        String label = null;
        int width = 0;
        boolean isDetection = false;
        double score = 0.0;
        TagInfo position = null;
        LabeledCount detections = null;
        TextPair label2 = null;
        ContactInfo label3 = null;
        ExtensionInfo label4 = null;
        CoordinateParcelable imgBitmap = null;
        RegionInfo frameWidth = null;
        ResponseBundle coordinates = null;
        BookInfo data = null;
        Point[] labels = null;
        while (parel.dataPosition() < end) {
            int loopLimit = parel.readInt();
            char offset = (char) loopLimit;
            switch (offset) {
                case '\u0002':
                    width = SafeParcelReader.readInt(parel,loopLimit);
                    continue;
                case '\u0003':
                    name = SafeParcelReader.readString(parel,loopLimit);
                    continue;
                case '\u0004':
                    label = SafeParcelReader.readString(parel,loopLimit);
                    continue;
                case '\u0005':
                    count = SafeParcelReader.readInt(parel,loopLimit);
                    continue;
                case '\u0006':
                    labels = SafeParcelReader.readTypedArray(parel,loopLimit,Point.CREATOR);
                    continue;
                case '\u0007':
                    TagInfo pt = SafeParcelReader.readParcelable(parel,
                            loopLimit,
                            TagInfo.CREATOR);
                    position = pt;
                    continue;
                case '\b':
                    LabeledCount parcel = SafeParcelReader.readParcelable(parel,
                            loopLimit,
                            LabeledCount.CREATOR);
                    LabeledCount parcelable = parcel;
                    detections = parcelable;
                    continue;
                case '\t':
                    TextPair parcel2 = SafeParcelReader.readParcelable(parel,
                            loopLimit,
                            TextPair.CREATOR);
                    TextPair textPair = parcel2;
                    label2 = textPair;
                    continue;
                case '\n':
                    ContactInfo parcel3 = SafeParcelReader.readParcelable(parel,
                            loopLimit,
                            ContactInfo.CREATOR);
                    ContactInfo contactInfo = parcel3;
                    label3 = contactInfo;
                    continue;
                case '\u000b':
                    ExtensionInfo parcel4 = SafeParcelReader.readParcelable(parel,
                            loopLimit,
                            ExtensionInfo.CREATOR);
                    ExtensionInfo extensionInfo = parcel4;
                    label4 = extensionInfo;
                    continue;
                case '\f':
                    CoordinateParcelable parcel5 = SafeParcelReader.readParcelable(parel,
                            loopLimit,
                            CoordinateParcelable.CREATOR);
                    CoordinateParcelable coordinate = parcel5;
                    imgBitmap = coordinate;
                    continue;
                case '\r':
                    RegionInfo parcel6 = SafeParcelReader.readParcelable(parel,
                            loopLimit,
                            RegionInfo.CREATOR);
                    RegionInfo regionInfo = parcel6;
                    frameWidth = regionInfo;
                    continue;
                case '\u000e':
                    ResponseBundle parcel7 = SafeParcelReader.readParcelable(parel,
                            loopLimit,
                            ResponseBundle.CREATOR);
                    ResponseBundle responseBundle = parcel7;
                    coordinates = responseBundle;
                    continue;
                case '\u000f':
                    BookInfo parcel8 = SafeParcelReader.readParcelable(parel,
                            loopLimit,
                            BookInfo.CREATOR);
                    BookInfo bookInfo = parcel8;
                    data = bookInfo;
                    continue;
                case '\u0010':
                    byte[] obtain = SafeParcelReader.readByteArray(parel,loopLimit);
                    byte[] bytes = obtain;
                    payload = bytes;
                    continue;
                case '\u0011':
                    isDetection = SafeParcelReader.readBoolean(parel,loopLimit);
                    continue;
                case '\u0012':
                    double v = SafeParcelReader.readDouble(parel,loopLimit);
                    double d = v;
                    score = d;
                    continue;
                default:
                    SafeParcelReader.skipField(parel,loopLimit);
            }
        }
        SafeParcelReader.checkEnd(parel,end);
        return new DetectionResult(
                width,
                name,
                label,
                count,
                labels,
                position,
                detections,
                label2,
                label3,
                label4,
                imgBitmap,
                frameWidth,
                coordinates,
                data,
                payload,
                isDetection,
                score);
    }

    @Override
    public final Object[] newArray(int i) { return new DetectionResult[i]; }
}
