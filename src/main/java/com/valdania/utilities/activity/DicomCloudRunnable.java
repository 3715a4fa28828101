/*
 * Wraps the list activity's requestStudyReport call as a Runnable, so it can be handed to anything
 * that runs tasks.
 */
package com.valdania.utilities.activity;

class DicomCloudRunnable implements Runnable
{
	final DicomCloudListActivity activity;
	DicomCloudRunnable(DicomCloudListActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	
	@Override
	public void run() {
		activity.requestStudyReport();
	}
}
