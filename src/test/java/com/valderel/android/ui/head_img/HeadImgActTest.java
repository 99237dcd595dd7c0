/*
 * Checks the avatar screen end to end against the fake server: it opens with its title and is
 * handed a picture file, and the test waits until the logged-in user's stored picture address
 * changes to the uploaded one.
 */
package com.valderel.android.ui.head_img;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.server.FakeServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeadImgActTest {

    /** The job: a picked picture is uploaded (member/usersave, multipart) and the user's new picture address is kept. */
    @Test
    public void uploadANewPicture() throws Exception {
        // Reset first, so the head_img the test waits for can only come from this upload.
        FakeServer.shared().reset();
        TestLogin.as("testuser", "test1234");
        HeadImgAct act = Robolectric.buildActivity(HeadImgAct.class, new Intent(App.app, HeadImgAct.class)).setup().get();
        assertEquals("更换头像", ((TextView) act.findViewById(R.id.comm_title)).getText().toString());
        // The embedded Base64 bytes are written to a temporary .png file, so showImages receives a
        // real file on disk.
        File png = File.createTempFile("head", ".png");
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        // showImages is called directly with the file, without going through the picker.
        act.showImages(png);
        // The upload is done once head_img ends with the path for uid 10001; String.valueOf keeps
        // the check from failing while the value is still null.
        Wait.until(() -> String.valueOf(App.app.getUserInfo().getHead_img()).endsWith("pb/head/10001.png"));
    }
}
