/*
 * Keeps the list of sources as one JSON array in SharedPreferences under the SOURCE key. Every
 * read parses the whole stored string into a fresh ArrayList, and every change rewrites the whole
 * list. deleteSource reads the list, removes entries by name, then saves it back. getSource also
 * re-reads the list, so a position refers to the stored order at that moment.
 */
package pl.fennelix.rttoolbox.repository;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class SourcesRepository {

    private SharedPreferencesProvider sharedPreferencesProvider;

    private Gson gson = new Gson();
    private Type jsonType = new TypeToken<ArrayList<Source>>() {}.getType();

    private static final String SOURCES_REPOSITORY_KEY = RepositoryKeys.SOURCE.getKeyValue();
    private static final String SOURCES_REPOSITORY_DEFAULT_VALUE = "default";

    public SourcesRepository(SharedPreferencesProvider sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public List<Source> readSourcesList(){
        String jsonSources = this.sharedPreferencesProvider.getSharedPreferences().getString(SOURCES_REPOSITORY_KEY, SOURCES_REPOSITORY_DEFAULT_VALUE);
        // This starts empty so that a missing or unparsable value reads as no sources instead of
        // failing.
        List<Source> sourcesList = new ArrayList<>();
        try{
            // The TypeToken makes Gson build a mutable ArrayList, which removeSourceFromList
            // relies on to remove entries in place.
            sourcesList = gson.fromJson(jsonSources, jsonType);
        }catch (IllegalStateException | JsonSyntaxException exception){
            Log.i("INFO", "Sources can't be parsed");
        }
        return sourcesList;
    }

    public void saveSourcesList(List<Source> sourcesList){
        String jsonSources = gson.toJson(sourcesList);
        SharedPreferences preferenceForEdit = this.sharedPreferencesProvider.getSharedPreferences();
        SharedPreferences.Editor prefEditor = preferenceForEdit.edit();
        prefEditor.putString(SOURCES_REPOSITORY_KEY, jsonSources);
        prefEditor.commit();
        prefEditor.apply();
    }

    public void deleteSource(Source source) {
        List<Source> sources = this.readSourcesList();
        List<Source> newSources = this.removeSourceFromList(source, sources);
        this.saveSourcesList(newSources);
    }

    /**
     * Matches on name only, ignoring type, date and activity. It removes every entry with that
     * name and returns the same list object it was given, now mutated.
     */
    protected List<Source> removeSourceFromList(Source source, List<Source> sources) {
        // For names [A, A, B] and target A: at index 0 the first A is removed and the index steps
        // back, the second A shifts into index 0 and is removed, and B remains.
        for (int acc = 0; acc < sources.size(); acc++){
            Source sourceValue = sources.get(acc);
            if (sourceValue.getSourceName().equals(source.getSourceName())){
                sources.remove(sourceValue);
                // step back so the element shifted into this index is checked too
                acc--;
            }
        }
        return sources;
    }

    /**
     * Re-reads storage on each call. A position outside 0 to size-1 makes List.get throw
     * IndexOutOfBoundsException.
     */
    public Source getSource (int position){
        return this.readSourcesList().get(position);
    }
}
