/*
 * Holds search-screen state that the search activity and its fragments share: keyboard visibility,
 * the current query, the requested tab, pending sticker actions, and the recent-keyword history.
 * History is stored as a JSON string array in shared preferences under "search_history". init
 * loads it, addKeyword moves the current query to the front and keeps at most ten, and
 * clearHistory erases it. Values are set through postValue, so history.value can still be null
 * just after construction.
 */
package com.fentalor.stock.module.quote.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.yx.basic.utils.log.AppLogger
import sticker.StickBase
import app.util2.GsonHolder
import app.util2.SharedPrefsHolder

class SearchViewModel : ViewModel() {

    /**
     * Newest keyword first, holding at most ten entries once addKeyword has changed it.
     */
    val history: MutableLiveData<MutableList<String>> = MutableLiveData()
    val selectedIndexes: MutableLiveData<List<Int>> = MutableLiveData()

    val keyboardVisible = MutableLiveData<Boolean>()

    val searchText = MutableLiveData<String>()

    val tabSelection = MutableLiveData<Int>()

    val pendingAction = MutableLiveData<StickBase>()

    val pendingClear = MutableLiveData<StickBase>()

    init {
        val historyJson = SharedPrefsHolder.prefs.getString(SEARCH_HISTORY)
        // When parsing gives null, the code below falls back to an empty list.
        val list = jsonToList(historyJson)
        if (list != null) {
            // Gson builds an ArrayList for a List type, so the cast to MutableList works on the
            // parsed result.
            history.postValue(list as MutableList<String>)
        } else {
            history.postValue(arrayListOf())
        }
    }

    private fun listToJson(list: List<String>): String {
        return try {
            GsonHolder.getGson().toJson(list)
        } catch (e: Exception) {
            // On failure, logs and returns "", which is then stored as the history value.
            AppLogger.logDebug("SearchViewModel", "ListToJson: $e")
            ""
        }
    }

    private fun saveHistory() {
        // If history.value is null, null is written to the key.
        val jsonValue = history.value?.let { listToJson(it) }
        SharedPrefsHolder.prefs.putString(SEARCH_HISTORY, jsonValue)
    }

    fun clearHistory() {
        SharedPrefsHolder.prefs.putString(SEARCH_HISTORY, null)
        history.postValue(arrayListOf())
    }

    /**
     * Example: with history [a, b] and query b the result is [b, a]; with ten entries and a new
     * query k, k goes to the front and the last entry is dropped, leaving ten.
     */
    fun addKeyword() {
        searchText.value?.run keyword@{
            // The value posted in init may not be delivered yet, so the list is rebuilt from
            // preferences and saved here, and the code returns before saveHistory.
            if (history.value == null) {
                val list = jsonToList(SharedPrefsHolder.prefs.getString(SEARCH_HISTORY))
                    ?.toMutableList() ?: arrayListOf()
                list.remove(this)
                list.add(0, this)
                if (list.size > 10) list.removeAt(list.size - 1)
                history.postValue(list)
                SharedPrefsHolder.prefs.putString(SEARCH_HISTORY, listToJson(list))
                return@keyword
            } else {
                // Changes the live list in place, then posts it again so observers are told.
                history.value?.run {
                    if (contains(this@keyword)) {
                        remove(this@keyword)
                    }
                    add(0, this@keyword)
                    // make sure history is within the limit of 10
                    if (size > 10) removeAt(size - 1)
                    history.postValue(this)
                }
            }
            // The list was changed in place, so history.value already holds the update when it is
            // saved.
            saveHistory()
        }
    }

    /**
     * A parse exception gives an empty list; null comes back only when Gson itself returns null.
     */
    fun jsonToList(str: String): List<String>? {
        return try {
            GsonHolder.getGson().fromJson(str, object : TypeToken<List<String>>() {}.type)
        } catch (e: Exception) {
            AppLogger.logDebug("SearchViewModel", "jsonToList: $e")
            arrayListOf()
        }
    }

    companion object {
        private const val SEARCH_HISTORY = "search_history"
    }
}
