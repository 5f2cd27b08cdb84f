package com.dordalin.payment.ubeamclient.service;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The job scheduler for the tests: keeps the work JobIntentService.enqueueWork hands it (Robolectric's
 * own drops it) so that a test can run it as the system would, each item through a new instance of
 * the job's service.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class QueuedJobs extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    private static final List<Object[]> queue = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        queue.add(new Object[]{job, work});
        return super.enqueue(job, work);
    }

    public static void clear() {
        queue.clear();
    }

    /** Runs the queued work in order, including work queued while it runs; returns the services run. */
    public static List<String> runAll() throws Exception {
        List<String> ran = new ArrayList<>();
        Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        while (!queue.isEmpty()) {
            Object[] item = queue.remove(0);
            String name = ((JobInfo) item[0]).getService().getClassName();
            Service service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create().get();
            handle.invoke(service, ((JobWorkItem) item[1]).getIntent());
            ran.add(name);
        }
        return ran;
    }
}
