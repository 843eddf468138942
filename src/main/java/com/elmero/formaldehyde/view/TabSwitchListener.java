/*
 * Maps the test, history and more radio buttons to the tabs tagged first, second and third on the
 * owner's tabHost; any other checked id changes nothing. These tags must match the ones MainView
 * registers.
 */
package com.elmero.formaldehyde.view;

import android.widget.RadioGroup;

import com.elmero.formaldehyde.R;

class TabSwitchListener implements RadioGroup.OnCheckedChangeListener {
	
	final MainView owner;
	
	TabSwitchListener(MainView view) {
		owner = view;
	}

	@Override  
    public void onCheckedChanged(RadioGroup group, int checkedId) {  
        switch(checkedId) {  
        case R.id.tab_test_button:  
        	owner.tabHost.setCurrentTabByTag("first");  
             break;  
        case R.id.tab_history_button:  
        	owner.tabHost.setCurrentTabByTag("second");  
             break;  
        case R.id.tab_more_button: 
        	owner.tabHost.setCurrentTabByTag("third");  
             break;  
        default:  
             break;  
        }           
    }  
	
}
