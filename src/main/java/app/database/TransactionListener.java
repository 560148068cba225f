package app.database;

/**
 * 数据库事务的监听器。
 */
public interface TransactionListener {
    /**
     * 事务开始时调用。
     */
    void onBegin();

    /**
     * 事务提交时调用。
     */
    void onCommit();

    /**
     * 事务回滚时调用。
     */
    void onRollback();
}
