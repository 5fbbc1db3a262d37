/*
 * Checks how AccountFile copies the uuid files between the app's files directory and external
 * storage. Backup writes the release file to the storage root and under .SZYP, and writes the
 * debug file under .SZYP with its own name. Recovery prefers the root copy and falls back to the
 * .SZYP one. When there is a file to copy and storage is not granted, both ask for the two storage
 * permissions and go ahead only if the answer grants them. Each test launches AppActivity first,
 * since AccountFile is set up in its onCreate.
 */
package org.cocos2dx.lua;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class AccountFileTest {
    /**
     * The order matters: the permission test compares the requested permissions with this exact
     * array.
     */
    private static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};

    private static File uuid(AppActivity activity, String dir, String name) {
        return new File(activity.getFilesDir(), dir + File.separator + name);
    }

    private static File backup(String name) {
        return new File(Environment.getExternalStorageDirectory(), name);
    }

    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()));
    }

    /**
     * Grants both permissions to the application before launch, so AccountFile finds them granted
     * and copies at once without a request.
     */
    private static AppActivity launchWithStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        return TestApp.launch();
    }

    @Test
    public void backupCopiesTheUuidFileToBothPlaces() throws IOException {
        AppActivity activity = launchWithStorage();
        // tlobby_db/tuuid.co under getFilesDir is the release uuid file. dlobby_db/duuid.co, used
        // in the permission test, is the other one.
        File release = uuid(activity, "tlobby_db", "tuuid.co");
        write(release, "uuid-1");

        AccountFile.updateBackup(true);

        // The root copy is compared byte for byte and the .SZYP copy as text. Both must hold the
        // same uuid.
        assertArrayEquals(Files.readAllBytes(release.toPath()), Files.readAllBytes(backup(".system.szh").toPath()));
        assertEquals("uuid-1", read(backup(".SZYP/.system.szh")));
    }

    @Test
    public void recoveryTakesTheRootCopyElseTheSecondOne() throws IOException {
        AppActivity activity = launchWithStorage();
        File release = uuid(activity, "tlobby_db", "tuuid.co");
        write(backup(".system.szh"), "root");
        write(backup(".SZYP/.system.szh"), "second");

        // With both copies present, the root one wins, so the release file ends up holding "root".
        AccountFile.doRecovery(true);
        assertEquals("root", read(release));

        // Removing the restored file and the root copy leaves the .SZYP copy as the only source,
        // so the second recovery writes "second".
        release.delete();
        backup(".system.szh").delete();
        AccountFile.doRecovery(true);
        assertEquals("second", read(release));
    }

    @Test
    public void storagePermissionIsAskedForAndItsAnswerDecides() throws IOException {
        // Launches without granting storage, so the permission check fails from here on.
        AppActivity activity = TestApp.launch();
        // With no uuid file to copy, updateBackup asks for nothing, as the null last request
        // shows.
        AccountFile.updateBackup(true);
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());

        write(uuid(activity, "tlobby_db", "tuuid.co"), "release");
        write(uuid(activity, "dlobby_db", "duuid.co"), "debug");
        // Now there are files, so updateBackup asks for storage with the backup request code and
        // writes nothing until the answer comes.
        AccountFile.updateBackup(true);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(AccountFile.REQUEST_CODE_BACKUP_STORAGE_PERMISSIONS, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertFalse(backup(".system.szh").exists());

        // The grant goes through the activity's own handler to AccountFile, which sets
        // isPermission and finishes the pending backup for both files.
        activity.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertTrue(AccountFile.isPermission);
        assertEquals("release", read(backup(".system.szh")));
        assertEquals("debug", read(backup(".SZYP/.yepplaydebug.co")));

        // With the release file gone, recovery asks again, this time with the recovery request
        // code. The earlier grant was only reported to the handler, not given to the application,
        // so the permission check fails again.
        uuid(activity, "tlobby_db", "tuuid.co").delete();
        AccountFile.doRecovery(true);
        request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(AccountFile.REQUEST_CODE_RECOVERY_STORAGE_PERMISSIONS, request.requestCode);
        // A denial clears isPermission, and the release file stays missing.
        activity.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
        assertFalse(AccountFile.isPermission);
        assertFalse(uuid(activity, "tlobby_db", "tuuid.co").exists());
    }
}
