/*
 * greenDAO entity for one stored account, holding its id, username, OAuth access and refresh
 * tokens, active flag and avatar URL. The DAO gives the entity its session and AccountDao through
 * attach, and delete uses that DAO to remove the entity's own row. Setters change only this
 * object; nothing reaches the table until a DAO writes the entity.
 */
package unnamed;

import com.lorvevan.buddha.zlegacy.persistence.AccountDao;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "ACCOUNT": a signed-in reddit account and its OAuth tokens.
 */
public class AccountRecord {

    /**
     * The id is a boxed Long so an entity not yet inserted can have a null id.
     * AccountTableManager.insert copies a stored row's id here so that insertOrReplace overwrites
     * that row rather than adding a second one.
     */
    private Long accountId;
    private String username;
    private String accessToken;
    /**
     * AccountTableManager keeps this flag true on at most one row by clearing every active row
     * before setting a new one.
     */
    private boolean active;
    private String avatarUrl;
    private String refreshToken;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient AccountDao myDao;

    public AccountRecord() {
    }

    /**
     * Arguments are in field order; greenDAO's generated code builds loaded rows through a
     * constructor like this.
     */
    public AccountRecord(Long accountId, String username, String accessToken, boolean active,
                         String avatarUrl, String refreshToken) {
        this.accountId = accountId;
        this.username = username;
        this.accessToken = accessToken;
        this.active = active;
        this.avatarUrl = avatarUrl;
        this.refreshToken = refreshToken;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which delete throws.
        myDao = daoSession != null ? daoSession.getAccountDao() : null;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /** Deletes this row through the DAO it was loaded by or inserted with. */
    public void delete() {
        if (myDao == null) {
            // An entity that was never loaded or inserted has no DAO, so it cannot delete itself.
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

}
