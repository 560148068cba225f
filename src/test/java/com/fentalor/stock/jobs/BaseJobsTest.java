/*
 * Checks that EncryptedStorage returns a stored secure string, returns the fallback for a missing
 * key, keeps a raw value different from the plain text, and gives a different result under another
 * secret. Also checks that SafetyUtil.isSafe reports false in the Robolectric environment.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.yx.basic.common.EncryptedStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util2.SafetyUtil;

/** Base rules: secure strings through the native Safety AES, and the signature check. */
@RunWith(RobolectricTestRunner.class)
public class BaseJobsTest {

    @Test
    public void secureStringIsStoredEncryptedAndReadBack() {
        EncryptedStorage storage = new EncryptedStorage("job-secret");
        storage.putSecureString("token", "abc123");
        assertEquals("abc123", storage.getSecureString("token"));
        assertEquals("plain", storage.getSecureStringOr("never-stored", "plain"));
        // The raw read returns what was actually stored, so it must differ from the plain text. A
        // storage with another secret must not recover the value either.
        assertNotEquals("abc123", storage.getRawString("token"));
        assertNotEquals("abc123", new EncryptedStorage("other-secret").getSecureString("token"));
    }

    @Test
    public void signatureCheckRefusesTheHost() {
        assertFalse(SafetyUtil.isSafe());
    }
}
