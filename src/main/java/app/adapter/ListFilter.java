package app.adapter;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.model.AllahNameItem;
import app.model.AyahItem;
import app.model.DuaListItem;
import app.model.HadithItem;
import app.model.SuraItem;

/**
 * One Filter class serves five adapters; filterType picks the adapter class to cast to and the
 * lists to read and write.
 */
public final class ListFilter extends Filter {

    // Selects which adapter and item type this filter works on
    public final int filterType;

    public final RecyclerView.Adapter adapter;

    public ListFilter(int filterType, RecyclerView.Adapter adapter) {
        this.filterType = filterType;
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // performFiltering runs on the Filter's worker thread. It only reads the adapter's source
        // list and builds a new list; the shown list is changed later in publishResults on the UI
        // thread.
        switch (filterType) {
            case 0: {
                // filterType has to match the adapter's real class, or this cast throws
                // ClassCastException.
                DuaAdapter duaAdapter = (DuaAdapter) this.adapter;
                ArrayList<HadithItem> allItems = duaAdapter.allItems;
                ArrayList<HadithItem> filteredItems = new ArrayList<>();

                // Check if the search query is empty or null
                if (constraint == null || constraint.length() == 0) {
                    // If empty, add all items to the filtered list
                    filteredItems.addAll(allItems);
                } else {
                    // Convert constraint to a lowercase string for case-insensitive search
                    String queryword = constraint.toString().toLowerCase().trim();

                    // Iterate through all items and filter based on the name
                    for (HadithItem item : allItems) {
                        // Matching is a case-insensitive substring test in the default locale. A
                        // query of only spaces passes the length check, trims to "", and then
                        // matches every item. item.name must not be null.
                        if (item.name.toLowerCase().contains(queryword)) {
                            filteredItems.add(item);
                        }
                    }
                }

                // Create and populate FilterResults with the filtered list
                FilterResults results = new FilterResults();
                results.values = filteredItems;

                return results;
            }
            case 1: {
                DuaListAdapter duaListAdapter = (DuaListAdapter) this.adapter;
                ArrayList<DuaListItem> allItems = duaListAdapter.allItems;
                ArrayList<DuaListItem> filteredItems = new ArrayList<>();

                // Check if the query is null or empty
                if (constraint == null || constraint.length() == 0) {
                    // Add all items if query is empty
                    filteredItems.addAll(allItems);
                } else {
                    // Convert the query to lowercase and trim it
                    String queryword = constraint.toString().toLowerCase().trim();

                    // Iterate through all items and filter those that contain the query
                    for (DuaListItem item : allItems) {
                        if (item.name.toLowerCase().contains(queryword)) {
                            filteredItems.add(item);
                        }
                    }
                }

                // Create FilterResults and set the filtered list as the results
                FilterResults results = new FilterResults();
                results.values = filteredItems;

                return results;
            }
            case 2: {
                AllahNameAdapter allahNameAdapter = (AllahNameAdapter) this.adapter;
                ArrayList<AllahNameItem> allItems = allahNameAdapter.allItems;
                ArrayList<AllahNameItem> filteredItems = new ArrayList<>();

                // Check if the query is null or empty
                if (constraint == null || constraint.length() == 0) {
                    // Add all items if query is empty
                    filteredItems.addAll(allItems);
                } else {
                    // Convert the query to lowercase and trim it
                    String queryword = constraint.toString().toLowerCase().trim();

                    // Iterate through all items and filter those that contain the query
                    for (AllahNameItem item : allItems) {
                        // Allah names are matched on banglaName, not on a name field.
                        if (item.banglaName.toLowerCase().contains(queryword)) {
                            filteredItems.add(item);
                        }
                    }
                }

                // Create FilterResults and set the filtered list as the results
                FilterResults results = new FilterResults();
                results.values = filteredItems;

                return results;
            }
            case 3: {
                AyahAdapter ayahAdapter = (AyahAdapter) this.adapter;

                // The ayah case searches filteredAyahs and publishResults refills ayahs, so the
                // ayah adapter's list names differ from the other cases.
                ArrayList<AyahItem> filteredItems = ayahAdapter.filteredAyahs;
                ArrayList<AyahItem> filteredList = new ArrayList<>();

                // Check if the query is null or empty
                if (constraint == null || constraint.length() == 0) {
                    // Add all items if query is empty
                    filteredList.addAll(filteredItems);
                } else {
                    // Convert the query to lowercase and trim it
                    String queryword = constraint.toString().toLowerCase().trim();

                    // Iterate through all items and filter those that contain the query
                    for (AyahItem item : filteredItems) {
                        if (item.name.toLowerCase().contains(queryword)) {
                            filteredList.add(item);
                        }
                    }
                }

                // Create FilterResults and set the filtered list as the results
                FilterResults results = new FilterResults();
                results.values = filteredList;

                return results;
            }


        }

        // Any filterType other than 0 to 3 falls through to here and is treated as a SuraAdapter.
        SuraAdapter suraAdapter = (SuraAdapter) this.adapter;

        final Collection myCollection = suraAdapter.filteredSuras;

        final ArrayList filteredItems = (ArrayList) myCollection;

        Collection filteredList = new ArrayList();
        // Same rule as the cases above, written with raw types: a null or empty query copies every
        // sura, and any other query keeps only the suras whose name contains it.
        if (constraint != null && constraint.length() != 0) {
            String queryword = constraint.toString().toLowerCase().trim();
            final Iterator localIterator = filteredItems.iterator();

            while (localIterator.hasNext()) {

                final SuraItem item = (SuraItem) localIterator.next();
                if (item.name.toLowerCase().contains(queryword)) ((ArrayList) filteredList).add(item);
            }
        } else {
            ((ArrayList) filteredList).addAll(filteredItems);
        }

        Filter.FilterResults results = new Filter.FilterResults();
        results.values = filteredList;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // publishResults runs on the UI thread. Each branch must use the same adapter class and
        // list that performFiltering used for this filterType.
        switch (filterType) {
            case 0: {
                DuaAdapter duaAdapter = (DuaAdapter) this.adapter;
                // The list is cleared and refilled in place because the field is final; a new list
                // could not be assigned to it.
                duaAdapter.items.clear();
                List values = (List) results.values;
                duaAdapter.items.addAll(values);
                duaAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                DuaListAdapter duaListAdapter = (DuaListAdapter) this.adapter;
                duaListAdapter.items.clear();
                List values = (List) results.values;
                duaListAdapter.items.addAll(values);
                duaListAdapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                AllahNameAdapter allahNameAdapter = (AllahNameAdapter) this.adapter;
                allahNameAdapter.items.clear();
                List values = (List) results.values;
                allahNameAdapter.items.addAll(values);
                allahNameAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                AyahAdapter ayahAdapter = (AyahAdapter) this.adapter;
                ayahAdapter.ayahs.clear();
                final List values = (List) results.values;
                ayahAdapter.ayahs.addAll(values);
                ayahAdapter.notifyDataSetChanged();
                return;
            }

        }

        // The default branch pairs with the Sura fallback in performFiltering.
        SuraAdapter suraAdapter = (SuraAdapter) this.adapter;
        suraAdapter.suras.clear();
        final List values = (List) results.values;
        suraAdapter.suras.addAll(values);
        suraAdapter.notifyDataSetChanged();
    }
}
