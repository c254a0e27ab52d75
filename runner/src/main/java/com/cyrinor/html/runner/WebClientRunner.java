package com.cyrinor.html.runner;

import com.cyrinor.html.client.element.WebCheckbox;
import com.cyrinor.html.client.element.WebClient;
import com.cyrinor.html.client.element.WebForm;
import com.cyrinor.html.client.element.WebHTMLPage;
import com.cyrinor.html.client.element.WebInput;
import com.cyrinor.html.client.element.WebLabel;
import com.cyrinor.html.client.element.WebLink;
import com.cyrinor.html.client.element.WebRadioButton;
import com.cyrinor.html.client.element.WebTable;
import com.cyrinor.html.client.element.WebTableBody;
import com.cyrinor.html.client.element.WebTableCell;
import com.cyrinor.html.client.element.WebTableHead;
import com.cyrinor.html.client.element.WebTableRow;

import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WebClientRunner{
	private final WebClient client;

	/**
	 * wrapper around a WebClient instance which provides informations and methods to interact with the web page.
	 * @param client the WebClient instance used to interact with the page
	 * @param uri start page of the current run of this client
	 */
    public WebClientRunner(final WebClient client,final URI uri){
        // Every later lookup reads the client's current window, so this runner follows that window
        // as it navigates.
        this.client=client;
        
        // go to the start page
        client.beginAt(uri.toString());
        // The start page must answer with status 200, or construction fails.
        failOnError("Can't start with URI:"+uri);
    }

    /**
     * internal method to check if the HTTP-status code of the current page is 200
     * @return true if it is 200 and false in all other cases
     */
    private boolean getStatusOK(){
        boolean ok=false;

        // Only an exact 200 counts as OK. Redirect codes such as 302 and codes such as 204 are
        // treated as errors.
        if(client.getCurrentWindow().getPage().getStatusCode()==200){
            ok=true;
        }

        return ok;
    }

      /**
     * internal method to check if the HTTP-status code of the current page isn't equal to 200 
     * @param aMessage in case the HTTP status code isn't 200 an exception with this message is thrown 
     */
    private void failOnError(String aMessage){
        // Runs only after navigation steps, so the page checked is the one that results from that
        // step.
        if(getStatusOK()==false){
            throw new RuntimeException(aMessage);
        }
    }


    /**
     * selects a form on the current page which has to be submitted by {@link WebForm#submit()}
     * @param  aFormName the name of the form/
     * @return null if no such form can be found and otherwise a form.
     */
    private WebForm getForm(String aFormName){
		WebForm wf=null;
		// Returns the first form whose name matches exactly. aFormName must not be null, because
		// equals is called on it.
		List<WebForm> forms=client.getCurrentWindow().getHTMLPage().getAllForms();

		for(WebForm form:forms){
			if(aFormName.equals(form.getName())){
				wf=form;
				break;
			}
		}

		return wf;
	}

    /**
     * internal method to select a surrounding table from a column header cell with the provided aColumnText 
     * @param aColumnText a column header text used to see if a table element matches.
     * @return a table element if found or null if no element could be found.
     */
	private WebTable getTable(String aColumnText){
		List<WebTable> tables=client.getCurrentWindow().getHTMLPage().getAllTables();
		for(WebTable table:tables){
		    WebTableHead thead=table.getHead();
		    // A table without a head cannot be matched by a column header, so it is skipped.
		    if(thead==null){
		            continue;
		    }
		    List<WebTableRow> rows=thead.getRows();
		    for(WebTableRow row:rows){
			List<WebTableCell> cells=row.getCells();
			for(WebTableCell cell:cells){
			    // Header text is trimmed before comparison, so whitespace in the markup does not
			    // prevent a match.
			    if(aColumnText.equals(cell.getText().trim())){
				   return table;
			    }
			}
		    }
		}
		return null;
    }

    /**
     * internal method to find a column header element with the specified text which is located in table referenced by aTable parameter . 
     * @param aTable a table element which is searched for a matching column header element
     * @param aColumnText a column header text used to see if a table element matches.
     * @return a column header element or null if it is not found.
     */
    private WebTableCell getColumn(WebTable aTable,String aColumnText){
		// Fails when no table was found instead of returning null.
		if(aTable==null){
			throw new RuntimeException("Can't find table with column header text:"+aColumnText);
		}

		// find th element that has aColumnText as text
		WebTableHead thead=aTable.getHead();
		List<WebTableRow> trsHead=thead.getRows();
		for(WebTableRow trHead:trsHead){
			List<WebTableCell> ths=trHead.getCells();
			for(WebTableCell th:ths){
				if(aColumnText.equals(th.getText().trim())){
					return th;
				}
			}		
		}

		return null;
    }

    /**
     * selects a table which can be referenced by a specific column header's text and then all rows in this table referenced by cell texts which are contained in the rows which are then selected
     * @param aColumnName a column header's text of a table
     * @param aCellTextContents cell's text which selects a row by comparing this text to something like "only child row"  
     */
    public void selectTableRows(String aColumnName,List<String> aCellTextContents){
		WebTable table=getTable(aColumnName);
		if(table==null){
			throw new RuntimeException("Can't find table with column header text:"+aColumnName);
		}

		WebTableCell column=getColumn(table,aColumnName);
		if(column==null){
			throw new RuntimeException("Can't find thead row with text:"+aColumnName);
		}
		// The header cell's index is reused as the position in body rows. This assumes body cells
		// line up one to one with header cells.
		int indexColumn=column.getIndex();
		if(-1==indexColumn){
			throw new RuntimeException("Column has index of -1");
		}

		// then find the row in tbody
		WebTableBody tbody=table.getBody();
		List<WebTableRow> trs=tbody.getRows();
		// Each text is handled on its own. If a later text fails, checkboxes already clicked for
		// earlier texts stay clicked. An empty list clicks nothing, but the table must still
		// exist.
		for(String cellTextContent:aCellTextContents){
			boolean rowFound=false;
			for(WebTableRow tr:trs){
				boolean checkboxFound=false;
				WebTableCell td=tr.getCell(indexColumn);

				// Only the first row whose trimmed cell text matches is used. Later duplicate rows
				// are ignored.
				if(td!=null && cellTextContent.equals(td.getText().trim())){
					rowFound=true;
					// click select
					WebTableCell tdSelect=tr.getCell(0);
					List<WebInput> inputs=tdSelect.getAllInputs();
					for(WebInput input:inputs){
						if(input instanceof WebCheckbox){
							checkboxFound=true;
							input.click();
							break;
						}
					}

					if(!checkboxFound){
						throw new RuntimeException("Can't find checkbox in first column of row with cellText:"+cellTextContent);
					}
					break;
				}
			}

			if(!rowFound){
				throw new RuntimeException("Can't find row with cellText:"+cellTextContent);
			}
		}
	}

  
	public void fillFormByID(String aFormName,Map<String,String> aFormData){
		WebForm form=getForm(aFormName);
		if(form==null){
			throw new RuntimeException("Can't find form with name:"+aFormName);
		}

		List<WebInput> inputs=form.getAllInputs();

		// Keys are input ids. The first input with a matching id is used.
		for(Map.Entry<String,String> entry:aFormData.entrySet()){
			boolean inputFound=false;
			String inputID=entry.getKey();
			for(WebInput input:inputs){
			    if(inputID.equals(input.getID())){
				inputFound=true;

				// Radio buttons and checkboxes are clicked and their map value is ignored. All
				// other inputs receive the value.
				if((input instanceof WebRadioButton) || (input instanceof WebCheckbox)){
				    input.click();
				}else{
				    input.setValue(entry.getValue()); // not radio or checkbox:set value
				}
				break;
			    }
			}
			if(!inputFound){
			    // Inputs handled before the missing id have already been changed when this is
			    // thrown.
			    throw new RuntimeException("Can't find input by ID:"+inputID);
			}
		}
  
	
	}
     /**
	 * Given a form name like "EditForm1",
	 * And the input
	 * |Label                                   |Input Value                       |
	 * |Name:                                   |some text                         |
		 * type entry into the "Name:"-text box
	 * @param aFormName name of the form
	 * @param aFormData contains pairs of labels and their text values
	 */
	public void fillForm(String aFormName,Map<String,String> aFormData){
		WebForm form=getForm(aFormName);
		if(form==null){
			throw new RuntimeException("Can't find form with name:"+aFormName);
		}
		List<WebLabel> labels=form.getAllLabels();
		List<WebInput> inputs=form.getAllInputs();
		
		for(Map.Entry<String,String> entry:aFormData.entrySet()){
			boolean labelFound=false;
			String labelText=entry.getKey();
			
			for(WebLabel label:labels){
				// Label text must match exactly, untrimmed, unlike table header cells. There is no
				// break, so every label with this text sets its own input.
				if(labelText.equals(label.getText())){
					labelFound=true;
					String inputID=label.getFor();
					if(inputID==null || "".equals(inputID)){
						throw new RuntimeException("Label doesn't have for-attribute:"+labelText);
					}
					
					// now find a corresponding input
					boolean inputFound=false;
					for(WebInput input:inputs){
						if(inputID.equals(input.getID())){
							inputFound=true;
							// Unlike fillFormByID, this path sets a value even on a checkbox or
							// radio button.
							input.setValue(entry.getValue());
							break;
						}
					}
					if(!inputFound){
						throw new RuntimeException("Can't find input with ID:"+inputID);
					}
				}
			}
			
			if(!labelFound){
				throw new RuntimeException("Can't find label:"+labelText);
			}
		}		
	}


	/***
	 * Submits a form by clicking the input whose text contains the button text.
	 * 
	 * @param aWebFormName name of the form
	 * @param aButtonText text of the button; if null or empty the form is submitted directly
	 */
	public void submitForm(String aWebFormName, String aButtonText){
		// A null or empty text would match any input via contains, so the form is submitted
		// directly instead.
		if(aButtonText == null || aButtonText.isEmpty()) {
			this.submitForm(aWebFormName);		
			return;
		}		
		
		WebForm form=getForm(aWebFormName);
		if(form==null){
			throw new RuntimeException("Can't find form with name:"+aWebFormName);
		}
		List<WebInput> inputs=form.getAllInputs();
		for(WebInput input:inputs) {
			if(input.getText()==null){
				continue;
			}
			// Substring match: the first input whose text contains aButtonText is clicked. For
			// example, "Save" also matches "Save All". No status check follows this click.
			if(input.getText().contains(aButtonText)){
				input.click();
				return;
			}
		}
		
		throw new RuntimeException("Can't find button:"+aButtonText);
		
		}

	
    /**
     * clicks the submit button of a form with the provided name 
     * @param formName the form name
     */
    public void submitForm(String formName){
		WebForm form=getForm(formName);

		if(form==null){
			throw new RuntimeException("Can't find form with name:"+formName);
		}

		// Unlike the button path, this path checks the resulting page status.
		form.submit();

		failOnError("Error submitting Form:"+form.getName());
    }


    /**
     * checks if the page directly contains the text provided in the parameter
     * @param aText the text which is expected to be contained in the current page  
     * @return true if the text is found and otherwise false
     */
    public boolean containsText(String aText){
		return client.getCurrentWindow().getHTMLPage().containsPageText(aText);
     }

    /**
     * selects the first {@link WebLink} with the provided text. clicks on this instance
     * @param aText the text which is expected to be part of the caption of the link which is to be clicked  
     */
    public void clickLink(String aText){
		WebHTMLPage p=client.getCurrentWindow().getHTMLPage();
		// The result is clicked without a null check.
		WebLink l=p.getLinkByText(aText);
		l.click();
		failOnError("Error clicking link with text:"+aText);
    }
}
