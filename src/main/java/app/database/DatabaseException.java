package app.database;

import exceptions.BaseDbException;

/**
 * 数据库异常类
 */
public class DatabaseException extends BaseDbException {
    /**
     *  DatabaseException 构造函数
     *
     * @param errorMsg 错误信息
     */
    public DatabaseException(String errorMsg) {
        // The message is passed to BaseDbException unchanged.
        super(errorMsg);
    }
}
