/*
 * A row value for city lists, filled field by field after construction. toString gives the name,
 * so adapters that call it show the city.
 */
package app.prayer;

/**
 * One row of the city database: the country (the table's _id), the city's name and its
 * coordinates in degrees times 10000, as text. Lists show the name.
 */
public class CityEntry {
    public String id;
    public String name;
    public String latitude;
    public String longitude;

    public CityEntry(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
