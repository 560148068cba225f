/*
 * Records news items once each, keyed by news id, in the shared NewsStatusDao table. saveIfAbsent
 * stores an item only if its id is new, and markAsRead later flags a passed item as read when a
 * row with its id exists.
 */
package stock.cache;

import android.text.TextUtils;

import com.greendao.gen.NewsStatusDao;
import com.fentalor.stock.bean.NewsStatus;

public class NewsStatusCache {

    private static volatile NewsStatusCache instance;
    private NewsStatusDao newsStatusDao;

    private NewsStatusCache() {
        newsStatusDao = DaoManager.getInstance().getNewsStatusDao();
    }

    public static NewsStatusCache getInstance() {

        if (instance == null) {
            synchronized (NewsStatusCache.class) {
                if (instance == null) {
                    instance = new NewsStatusCache();
                }
            }
        }

        return instance;
    }

    public NewsStatus markAsRead(NewsStatus newsStatus) {
        // A null or empty id skips the lookup and returns the object unchanged. The read flag is
        // set only on the passed object and is never written to the database.
        if (!TextUtils.isEmpty(newsStatus.getNewsId())) {
            // unique() returns null when no row matches and throws when several rows share the id.
            NewsStatus ns = newsStatusDao.queryBuilder().where(NewsStatusDao.Properties.NewsId.eq(newsStatus.getNewsId())).unique();
            if (ns != null) {
                newsStatus.setRead(true);
            }
        }

        return newsStatus;
    }

    public void saveIfAbsent(NewsStatus newsStatus) {
        if (!TextUtils.isEmpty(newsStatus.getNewsId())) {
            NewsStatus unique = newsStatusDao.queryBuilder().where(NewsStatusDao.Properties.NewsId.eq(newsStatus.getNewsId())).unique();
            // An id that is already stored leaves the existing row as it is.
            if (unique == null) {
                newsStatusDao.insert(newsStatus);
            }
        }
    }

}
