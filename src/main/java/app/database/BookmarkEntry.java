package app.database;

public final class BookmarkEntry {
   public final String title;

   public final int pageNumber;
   public final long createdTime;
   public final long modifiedTime;
    /**
     * The constructor takes pageNumber last, unlike the order in which the fields are declared.
     */
    public BookmarkEntry(String title, long createdTime, long modifiedTime, int pageNumber) {
        this.title = title;
        this.createdTime = createdTime;
        this.modifiedTime = modifiedTime;
        this.pageNumber = pageNumber;

    }

}
