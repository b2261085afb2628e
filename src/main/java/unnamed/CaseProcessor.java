/*
 * Keeps the registered cases and sorts them by status into error, warning and problem lists.
 * addCase pairs each case with a CaseListener, whose status changes reach onCaseChanged, which
 * recounts without refreshing. refreshAndNotify recounts, then runs the callback and fires a state
 * change on the AWT event thread. The counts and lists reflect the last categorization, not the
 * cases' live status. beginUpdate and endUpdate batch changes so that only the outermost endUpdate
 * recounts and notifies.
 */
package unnamed;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.beltavia.app.tool.StringUtils;

public class CaseProcessor extends ObservableBean {
    private static final Logger log = Logger.getLogger(CaseProcessor.class.getName());
    
    /* Fehlermeldung / Warnung / 问题 */  
    private List<RowCase> cases = new ArrayList<RowCase>();
    /**
     * One CaseListener per registered case, added by addCase and disposed by removeCase or
     * dispose.
     */
    private List<CaseListener> listeners = new ArrayList<CaseListener>();
    /**
     * Rebuilt from scratch by each categorization; getErrorCases hands out this same list, so its
     * contents change on the next recount.
     */
    private List<RowCase> errorCases = new ArrayList<RowCase>();
    private List<RowCase> warningCases = new ArrayList<RowCase>();
    /**
     * Holds every case that is an error or a warning, so it overlaps the other two lists.
     */
    private List<RowCase> problemCases = new ArrayList<RowCase>();

    /**
     * Updated after each refreshAndNotify; -1 until the first one.
     */
    private int lastErrorCount = -1;
    private int lastWarningCount = -1;
    Refreshable5 callback;

    public CaseProcessor() {
    	super();
    }
    
    @Override
    public void dispose() {
        super.dispose();
        cases.clear();
        for (CaseListener l: listeners) {
            l.dispose();
        }
        listeners.clear();
        callback = null;
    }
    
    /** 添加错误
     * @param c
     * @return true: add succeeded, pass opposite
     */
    public boolean addCase(RowCase c) {
        // A duplicate, found by equals through contains, is logged and rejected with false. The
        // CaseListener constructor registers on the case at once, so later value changes reach
        // onCaseChanged.
        if (!cases.contains(c)) {
            synchronized (cases) {
                cases.add(c);
            }
            listeners.add(new CaseListener(this, c));
            return true;
        } else {
            log.log(Level.WARNING, "Case already exists: "+c.toString());
            return false;
        }
    }

    /**
     *  删除错误case
     * @param rowCase
     */
    public void removeCase(RowCase rowCase) {
        // Listeners are looked up by identity only when the case was actually present; disposing
        // one also disposes the case. The loop runs backwards so that a removal does not skip the
        // next entry.
        boolean removed;
        synchronized (cases) {
            removed = cases.remove(rowCase);
        }
        if (removed) {
            // 删除错误case Listener
            for (int i = listeners.size()-1; i >= 0; i--) {
                CaseListener listener = (CaseListener) listeners.get(i);
                if (listener.getCase() == rowCase) {
                    listener.dispose();
                    listeners.remove(listener);
                }
            }
        }
    }

    /** 错误Case 分类
     * @param refresh 
     * @return		有错误或警告return true;    否则,return false
     */
    public boolean processCases(boolean refresh) {
        // With refresh, every case recomputes its status first; without it, the recount uses each
        // case's last stored status. The result is true when at least one error or warning
        // remains.
        if (refresh) {
            for (RowCase c : cases) {
                c.refresh();
            }
        }
        
        // Under the cases' lock, so a recount on the event thread and one on the thread that sets up the
        // declarations do not fill the lists at the same time.
        synchronized (cases) {
            categorizeCases();
        }
        
        return hasErrors() || hasWarnings();
    }

    public List<RowCase> getErrorCases() {
        return errorCases;
    }

    public List<RowCase> getWarningCases() {
        return warningCases;
    }

    public List<RowCase> getProblemCases() {
        return problemCases;
    }

    public int getErrorCount() {
        return errorCases.size();
    }

    public int getWarningCount() {
        return warningCases.size();
    }

    public int getProblemCount() {
        return problemCases.size();
    }

    public boolean hasErrors() {
        return getErrorCount() > 0;
    }
    
    public boolean hasCantonalTaxCase(){
    	// Looks only at error cases from the last categorization; warnings never count here.
    	for (RowCase c :errorCases) {
			if(c.getFormat() == TaxAuthority.KantonatleSteuerverwaltung){
				return true;
			}
		}
    	return false;
    }

    public boolean hasWarnings() {
        return getWarningCount() > 0;
    }

    public String getSummaryStatus() {
        // Errors take precedence over warnings: a processor with both reports ERRORS.
        if (hasErrors())
            return "ERRORS";
        if (hasWarnings())
            return "WARNINGS";
        return "OK";
    }
    
    void onCaseChanged() {
        // A CaseListener calls this only after its case has already refreshed itself, so no second
        // refresh is requested.
        refreshAndNotify(false);
    }

    @Override
    public String toString() {
        int errorCount = getErrorCases().size();
        int warningCount = getWarningCases().size();
        return "CaseProcessor[cases: " + cases.size() + ", errors: " + errorCount + ", warnings: " + warningCount + "]";
    }

    public boolean containsValue(AbstractValue value) {
        // Every registered case must be an AbstractCase here, since each is cast; hasValue looks
        // at added values and checker values only.
        Iterator iterator = cases.iterator();
        while (iterator.hasNext()) {
            AbstractCase c = (AbstractCase) iterator.next();
            if (c.hasValue(value))
                return true;
        }
        return false;
    }

    public void resumeAll() {
        // apply refreshes each case and notifies its listener, so each case whose status changes
        // triggers its own recount and notification through onCaseChanged.
        Iterator iterator = cases.iterator();
        while (iterator.hasNext()) {
            AbstractCase c = (AbstractCase) iterator.next();
            c.apply();
        }
    }
    
    public void setCallback(Refreshable5 callback) {
        this.callback = callback;
    }

    public void sortCases() {
        Collections.sort(cases, new CaseComparator(this));
    }
    
    public boolean hasErrorsForFormId(String formId) {
		// Compares the first segment of each error case's primary value name with formId, ignoring
		// case. A blank segment never matches, and any exception is logged and answered with
		// false.
		try {
			for (RowCase c : errorCases) {
				AbstractValue pv = c.getPrimaryValue();
				if (pv != null) {
					String pfid = AbstractControl.firstSegment(pv.getName());
					if (StringUtils.isNotBlank(pfid) && pfid.equalsIgnoreCase(formId)) {
						return true;
					}
				}
			}
			return false;
		} catch (Exception ex) {
			log.log(Level.WARNING, "Faile to check 'hasErrorsInexternalForThisFormId'. FormId: "+formId, ex);
			return false;
		}
    }
    
    private void categorizeCases() {
        // A case with status OK goes into no list; WARNING and ERROR each go into problemCases and
        // into their own list, keeping the order of cases.
        problemCases.clear();
        errorCases.clear();
        warningCases.clear();
        
        RowCase[] caseArray;
        // The snapshot is taken under the list's lock, which addCase and removeCase take too, so a case added or
        // removed on another thread does not break the loop.
        synchronized (cases) {
            caseArray = cases.toArray(new RowCase[0]);
        }
        
        for (RowCase currentCase : caseArray) {
            CheckResult caseStatus = currentCase.getStatus();
            
            switch (caseStatus) {
            case OK:
                break;
                
            case WARNING:
                problemCases.add(currentCase);
                warningCases.add(currentCase);
                break;
                
            case ERROR:
                problemCases.add(currentCase);
                errorCases.add(currentCase);
                break;
            }
        }
    }

	public void refreshAndNotify(boolean refresh) {
        processCases(refresh);
        
        lastErrorCount = getErrorCount();
        lastWarningCount = getWarningCount();
        
        // The callback and the state-change event always run on the event thread: directly when
        // already there, otherwise through invokeAndWait, which blocks the caller until they
        // finish. A failure of that wait is only logged.
        Runnable doIt = new Runnable() {
            public void run() { 
                if (callback != null) callback.refresh();
                fireStateChanged();
            }; 
        };

        if (EventQueue.isDispatchThread()) {
            doIt.run();
        } else {
            try {
    			EventQueue.invokeAndWait(doIt);
    		} catch (Exception e) {
    			log.log(Level.WARNING, "Unexpected.", e);
    		}
        }
    }


    /**
     * Depth of open update brackets; it never goes below zero.
     */
    private int updateDepth = 0;

    /**
     * Opens an update bracket; brackets nest, and only the outermost endUpdate processes the cases.
     */
    public void beginUpdate() {
        updateDepth++;
    }

    public void endUpdate(boolean refresh) {
        // An unmatched endUpdate leaves the depth at zero and still processes. Example: begin,
        // begin, end leaves depth 1 and does nothing; the second end reaches 0 and calls
        // refreshAndNotify with its own refresh flag.
        if (updateDepth > 0) {
            updateDepth--;
        }
        if (updateDepth == 0) {
            refreshAndNotify(refresh);
        }
    }

}
