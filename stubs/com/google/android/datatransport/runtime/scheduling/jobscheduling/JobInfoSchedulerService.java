// Stand-in for data transport's JobInfoSchedulerService (library internal, compile-only).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
}
