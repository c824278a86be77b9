/*
 * writeToParcel writes path, id, fileName and size in that order, and the Parcel constructor reads
 * them back in the same order. CREATOR is what Android uses to rebuild a MediaItem from a Parcel,
 * for example out of an Intent extra.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved image passed to the share screen under the "media_object" extra: its content URI
 * string (path), MediaStore id, file name and size.
 */
public class MediaItem implements Parcelable {
   private String path;
   private long id;
   private String fileName;
   /**
    * The size is kept as a boxed Long so it can be null.
    */
   private Long size;

   public MediaItem() {
   }

   protected MediaItem(Parcel in) {
      path = in.readString();
      id = in.readLong();
      fileName = in.readString();
      // readValue pairs with writeValue, which carries a null size through. Any change to the
      // field order must be made here and in writeToParcel together.
      size = (Long) in.readValue(Long.class.getClassLoader());
   }

   public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
      @Override
      public MediaItem createFromParcel(Parcel in) {
         return new MediaItem(in);
      }

      @Override
      public MediaItem[] newArray(int size) {
         return new MediaItem[size];
      }
   };

   public String getPath() {
      return path;
   }

   public void setPath(String path) {
      this.path = path;
   }

   public void setId(long id) {
      this.id = id;
   }

   public void setFileName(String fileName) {
      this.fileName = fileName;
   }

   public void setSize(Long size) {
      this.size = size;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(path);
      dest.writeLong(id);
      dest.writeString(fileName);
      dest.writeValue(size);
   }
}
