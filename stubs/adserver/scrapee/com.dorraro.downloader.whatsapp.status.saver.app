{"pakagenname": "com.example.notes", "header": "{server}/header.png", "icon": "{server}/notes.png", "name": "Quick Notes", "bit": 1}
