package app.callbacks;

import android.widget.TextView;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.draleno.blacklionbank.ReferralActivity;

import com.google.firebase.firestore.DocumentSnapshot;
import app.tasks.TaskSuccessHandler;

public final class TaskCompleteDispatcher implements OnCompleteListener
{

	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;

	public TaskCompleteDispatcher(final Object first,
		final Object second,
		final Object third,
		final Object fourth,
		final int kind)
	{
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	@Override
	public void onComplete(final Task task)
	{
		if (this.kind != 0)
		{
			final com.google.firebase.storage.StorageTask taskContext = (com.google.firebase.storage.StorageTask) this.first;
			final Continuation continuation = (Continuation) this.second;
			final TaskCompletionSource src = (TaskCompletionSource) this.third;
			final CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) this.fourth;
			final Task runInContinuation;
			try
			{
				runInContinuation = (Task) continuation.then(taskContext);
			} catch (final RuntimeExecutionException e)
			{
				if (e.getCause() instanceof Exception)
					src.setException((Exception) e.getCause());
				else
					src.setException(e);
				return;
			}
			catch (Exception e)
			{
				src.setException(e);
				return;
			}
			final Task originalTask = src.getTask();
			if (!originalTask.isComplete())
			{
				if (runInContinuation == null)
				{
					src.setException(new NullPointerException("Continuation returned null"));
				}
				else
				{
					runInContinuation.addOnSuccessListener(new TaskSuccessHandler(src, 16));
					runInContinuation.addOnFailureListener(new FailureCallback(src, 6));
					runInContinuation.addOnCanceledListener(() -> {
						cancellationTokenSource.cancel();
					});
				}
			}
		}
		else
		{
			final ReferralActivity activity = (ReferralActivity) this.first;
			final TextView codeText = (TextView) this.second;
			final TextView countText = (TextView) this.third;
			final TextView earnedText = (TextView) this.fourth;
			if (task.isSuccessful())
			{
				DocumentSnapshot snap = (DocumentSnapshot) task.getResult();
				if (snap.exists())
				{
					activity.referralCode = snap.getString("code");
					if (activity.referralCode != null)
					{
						codeText.setText(activity.referralCode);
						activity.setShareEnabled(true);
						Number refCount = snap.get("referralCount", Number.class);
						Long count = refCount != null ? refCount.longValue() : null;
						Double earned = snap.getDouble("rewardsEarned");
						countText.setText(String.valueOf(count != null ? count : 0));
						earnedText.setText(String.valueOf(earned != null ? earned : 0));
					}
				}
			}
		}
	}
}
