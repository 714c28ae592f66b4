/*
 * Builds a screen with three tabs. Each tab spec gets a tag and a label of the same text, and its
 * content is a separate activity launched from an Intent. The tabs are added in this order, so
 * tab1 comes first.
 */
package com.example.tab2221;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class Tab2221 extends TabActivity{
	@Override
	public void  onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab2221);
		
		//タブウィジェットを取得
		TabHost tabhost = getTabHost();
		
		//タブ１を作成
		TabHost.TabSpec tabSpec1 = tabhost.newTabSpec("tab1");
		tabSpec1.setIndicator("tab1");
		// Passing an Intent to setContent runs tab1Activity inside the tab, rather than showing a
		// view from the layout.
		tabSpec1.setContent(new Intent(this, tab1Activity.class));
		tabhost.addTab(tabSpec1);
		
		//タブ２
		TabHost.TabSpec tabSpec2 = tabhost.newTabSpec("tab2");
		tabSpec2.setIndicator("tab2");
		tabSpec2.setContent(new Intent(this, tab2Actibity.class));
		tabhost.addTab(tabSpec2);
		
		//タブ３
		TabHost.TabSpec tabSpec3 = tabhost.newTabSpec("tab3");
		tabSpec3.setIndicator("tab3");
		tabSpec3.setContent(new Intent(this, tab3activity.class));
		tabhost.addTab(tabSpec3);
	}
}
