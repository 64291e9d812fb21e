/*
 * Note entity that the ObjectBox model stores and that can be passed through an Android Parcel;
 * the Parcel reader and writer must use the same field order.
 */
package br.org.fenmetor.eventos.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

public class Note implements Serializable, Parcelable
{
    public long Id;

    public Integer IdenEven;

    public String Title;

    public String Text;

    public Date CreationDate;

    public Note()
    {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the id, a presence byte, the optional
     * IdenEven, Title, Text and the date in milliseconds.
     */
    protected Note(Parcel in) {
        Id = in.readLong();
        // A 0 byte marks a null IdenEven, because a Parcel int cannot carry null; 1 means an int
        // follows.
        if (in.readByte() == 0) {
            IdenEven = null;
        } else {
            IdenEven = in.readInt();
        }
        Title = in.readString();
        Text = in.readString();
        // The date comes back as epoch milliseconds, so a Note written with CreationDate at 1000
        // reads back as new Date(1000).
        CreationDate = new Date(in.readLong());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(Id);
        if (IdenEven == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(IdenEven);
        }
        dest.writeString(Title);
        dest.writeString(Text);
        // CreationDate must be set before writing, since getTime() is called on it with no null
        // check.
        dest.writeLong(CreationDate.getTime());
    }

    public static final Parcelable.Creator<Note> CREATOR = new Parcelable.Creator<Note>() {
        @Override
        public Note createFromParcel(Parcel in) {
            return new Note(in);
        }

        @Override
        public Note[] newArray(int size) {
            return new Note[size];
        }
    };
}
