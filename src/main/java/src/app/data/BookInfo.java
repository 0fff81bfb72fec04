/*
 * Holds fourteen public string fields describing a book and writes them into an Android Parcel for
 * the safe-parcel framework. Each field is passed with its own fixed number, 2 for title through
 * 15 for infoUrl, between an opening call and a closing call on the same parcel. Reading back goes
 * through the BookInfoCreator held in CREATOR.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.i_2;

import safeparcel.AbstractSafeParcelable;

public final class BookInfo extends AbstractSafeParcelable {
    public String title;
    public String subtitle;
    public String author;
    public String publisher;
    public String isbn;
    public String language;
    public String format;
    public String edition;
    public String series;
    public String genre;
    public String summary;
    public String coverUrl;
    public String previewUrl;
    public String infoUrl;

    /**
     * Leaves every field null; callers fill the public fields directly.
     */
    public BookInfo() {  }

    /**
     * Parameters come in the same order as the parcel field numbers, so parameter position n goes
     * with field number n + 1.
     */
    public BookInfo(
            String title,
            String subtitle,
            String author,
            String publisher,
            String isbn,
            String language,
            String format,
            String edition,
            String series,
            String genre,
            String summary,
            String coverUrl,
            String previewUrl,
            String infoUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.author = author;
        this.publisher = publisher;
        this.isbn = isbn;
        this.language = language;
        this.format = format;
        this.edition = edition;
        this.series = series;
        this.genre = genre;
        this.summary = summary;
        this.coverUrl = coverUrl;
        this.previewUrl = previewUrl;
        this.infoUrl = infoUrl;
    }

    public static final Parcelable.Creator<BookInfo> CREATOR = new BookInfoCreator();

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start value is handed to the closing call after the last field, so every
        // field write has to stay between the two.
        int start = i_2.Z(dest,20293);
        i_2.U(dest,2,title);
        i_2.U(dest,3,subtitle);
        i_2.U(dest,4,author);
        i_2.U(dest,5,publisher);
        i_2.U(dest,6,isbn);
        i_2.U(dest,7,language);
        i_2.U(dest,8,format);
        i_2.U(dest,9,edition);
        i_2.U(dest,10,series);
        i_2.U(dest,11,genre);
        i_2.U(dest,12,summary);
        i_2.U(dest,13,coverUrl);
        i_2.U(dest,14,previewUrl);
        i_2.U(dest,15,infoUrl);
        i_2.d0(dest,start);
    }
}
