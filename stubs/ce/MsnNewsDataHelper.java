// Stand-in for the MSN news feed loader (not in the repo). The news service can't be had here, so
// every load answers an empty list and "no more news".
package ce;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import news.NewsItem;

/** Loads news pages; newsData holds the articles so far, errorData 2 (page loaded) or 3 (none). */
public final class MsnNewsDataHelper {
    public final MutableLiveData<ArrayList<NewsItem>> newsData = new MutableLiveData<>();
    public final MutableLiveData<Integer> errorData = new MutableLiveData<>();

    /** Loads the next page; the stand-in has none. */
    public void load() {
        newsData.postValue(new ArrayList<>());
        errorData.postValue(3);
    }
}
