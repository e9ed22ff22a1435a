/*
 * An immutable record of one tasbih counter: its title, count, last modified time and id, all set
 * once in the constructor.
 */
package app.database;

public final class TasbihEntry {
   public final String title;

   public final int id;
   public final long count;
   public final long modifiedTime;
    /**
     * The constructor takes id last, unlike the order in which the fields are declared.
     */
    public TasbihEntry(String title, long count, long modifiedTime, int id) {
        this.title = title;
        this.count = count;
        this.modifiedTime = modifiedTime;
        this.id = id;

    }

}
